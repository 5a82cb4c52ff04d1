/*
 * Base RecyclerView adapter that keeps the Context, an optional holder click listener for
 * subclasses to call, and one lazily built progress dialog that is shown and closed the same way
 * as in BasePage.
 */
package com.cyvatia.c2._comm.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.widget.C2ProgressDialog;

public abstract class BaseRcAdapter extends RecyclerView.Adapter {
    protected Context mContext;
    protected OnHolderClickListener onHolderClickListener;

    public BaseRcAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnHolderClickListener(OnHolderClickListener onHolderClickListener) {
        this.onHolderClickListener = onHolderClickListener;
    }

    private C2ProgressDialog myProgressDialog; //进度

    /**
     * 进度
     */
    protected void showProgress() {
        // Any exception while building or showing the dialog is printed and swallowed, so a failed
        // show leaves the adapter running without a dialog.
        try {
            if (myProgressDialog == null) {
                myProgressDialog = new C2ProgressDialog(mContext);
            }
            myProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭进度
     */
    protected void closeProgress() {
        // Dismisses only a showing dialog and drops it, so the next showProgress creates a fresh
        // one.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
            myProgressDialog = null;
        }
    }
}
