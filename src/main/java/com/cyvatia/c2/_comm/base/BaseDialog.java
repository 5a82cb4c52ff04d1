/*
 * A Dialog base that stores its context and a LayoutInflater obtained from it, built with either
 * the default theme or a given one.
 */
package com.cyvatia.c2._comm.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class BaseDialog extends Dialog{

    protected LayoutInflater mLayoutInflater;
    protected Context mContext;

    public BaseDialog(Context context, int theme) {

        super(context, theme);
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

     public BaseDialog(Context context) {

        super(context);
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Reaches the input method service through the stored context. The EditText supplies the
     * window token whose keyboard is hidden, and HIDE_NOT_ALWAYS leaves a keyboard that was shown
     * with SHOW_FORCED open.
     */
    protected void closeKeyboard(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) mContext
                .getSystemService                (Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

    }
}
