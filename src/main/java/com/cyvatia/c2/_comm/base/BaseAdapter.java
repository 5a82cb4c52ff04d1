/*
 * An adapter base for list views that keeps the context and a LayoutInflater for subclasses.
 * Subclasses supply the count and row views; unless they override them, getItem returns null and
 * getItemId returns 0.
 */
package com.cyvatia.c2._comm.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseAdapter extends android.widget.BaseAdapter {

	protected LayoutInflater mLayoutInflater;
	protected Context mContext;

	public BaseAdapter(Context context) {

		this.mContext = context;
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public abstract int getCount();

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);

}
