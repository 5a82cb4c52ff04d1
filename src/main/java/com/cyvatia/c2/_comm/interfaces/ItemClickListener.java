/*
 * Reports a click on view v with the full data list and the clicked position, so handlers read
 * datas.get(position).
 */
package com.cyvatia.c2._comm.interfaces;

import android.view.View;

import java.util.List;

public interface ItemClickListener<T>
{
    void onItemClick(View v, List<T> datas, int position);
}
