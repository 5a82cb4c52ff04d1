/*
 * Lets any implementing object provide one string through getString().
 */
package com.cyvatia.c2._comm.interfaces;

/**
 * 提供标题的接口
 */

public interface IGetString {
    String getString();
}
