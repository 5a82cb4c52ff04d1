/*
 * Reports a click on view v inside the given RecyclerView view holder.
 */
package com.cyvatia.c2._comm.interfaces;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnHolderClickListener
{
    void onItemClick(RecyclerView.ViewHolder holder, View v);
}
