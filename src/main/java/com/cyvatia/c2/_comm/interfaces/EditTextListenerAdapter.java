/*
 * Lets text-field listeners implement only the after-change and cleared callbacks. The
 * before-change, on-change and editor-action hooks do nothing by default and can be overridden
 * when needed.
 */
package com.cyvatia.c2._comm.interfaces;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

public abstract class EditTextListenerAdapter
{
    public abstract void onAfterTextChanged(Editable s);

    public abstract void onCleared();

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public void onBeforeTextChanged(CharSequence s, int start, int count,
            int after)
    {
    }
    
    public void onEditorAction(TextView v, int actionId,
            KeyEvent event)
    {
        
    }
}
