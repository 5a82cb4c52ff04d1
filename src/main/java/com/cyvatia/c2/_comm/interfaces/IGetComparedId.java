/*
 * Exposes an id string that code can use to compare objects.
 */
package com.cyvatia.c2._comm.interfaces;

/**
 * 获取比较ID接口
 */

public interface IGetComparedId
{
    String getComparedId();
}
