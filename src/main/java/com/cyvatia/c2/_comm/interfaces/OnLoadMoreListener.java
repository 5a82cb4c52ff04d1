/*
 * One-method callback fired when more items should be loaded.
 */
package com.cyvatia.c2._comm.interfaces;

public interface OnLoadMoreListener
{
    void onLoadMore();
}
