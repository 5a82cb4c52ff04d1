/*
 * Gives empty beforeTextChanged and onTextChanged bodies. afterTextChanged stays abstract because
 * TextWatcher declares it and this class does not.
 */
package com.cyvatia.c2._comm.interfaces.callback;

import android.text.TextWatcher;

/**
 * TextWatcher whose before and on hooks do nothing, so a subclass only writes afterTextChanged.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
