/*
 * Single-method callback that hands a new value of type T to whoever is observing it.
 */
package com.cyvatia.c2._comm.interfaces;

public interface DataChangedListener<T>
{
    void onChanged(T value);
}
