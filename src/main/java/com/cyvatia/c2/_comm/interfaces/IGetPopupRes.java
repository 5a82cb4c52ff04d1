/*
 * Supplies a text and an int resource value from one implementing object.
 */
package com.cyvatia.c2._comm.interfaces;

public interface IGetPopupRes
{
    String getText();
    int getRes();
}
