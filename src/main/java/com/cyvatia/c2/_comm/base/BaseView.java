/*
 * Base FrameLayout for custom views that keeps the Context and a LayoutInflater for subclasses and
 * makes the view fill its parent by default.
 */
package com.cyvatia.c2._comm.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class BaseView extends FrameLayout {
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;

    public BaseView(Context context) {
        super(context);
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // MATCH_PARENT params are set up front; a parent that adds this view with its own params
        // replaces them.
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }


    /**
     * Casts the construction context, so it throws ClassCastException unless the view was built
     * with an Activity.
     */
    protected Activity getActivity() {
        return (Activity) mContext;
    }
}
