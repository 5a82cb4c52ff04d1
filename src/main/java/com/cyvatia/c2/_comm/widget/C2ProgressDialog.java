/*
 * Wraps a progress bar in a dialog that a touch outside it cannot dismiss. The one-argument
 * constructor builds the bar in code inside a RelativeLayout. The two-argument constructor
 * inflates a layout, finds the bar by id and also disables cancelling through the back key.
 * setProgress forwards to whichever bar was created.
 */
package com.cyvatia.c2._comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.utils.DensityUtils;

public class C2ProgressDialog extends Dialog {
    private int progress;
    private ProgressBar progressBar;
    private int height;

    public C2ProgressDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        View view = initView(context);
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    private View initView(Context context){
        // The same value is used for width and height, so the bar stays square at 30 dp.
        this.height = (int) DensityUtils.dpToPx(context, 30);
        RelativeLayout relativeLayout =  new RelativeLayout(context);
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new RelativeLayout.LayoutParams(height, height));
        relativeLayout.addView(progressBar);
        return relativeLayout;
    }

    public C2ProgressDialog(Context context, int progress) {
        super(context, R.style.CommDialog_transparency);
        this.progress = progress;
        setContentView(R.layout.dialog_progress_bar);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        setCancelable(false);
    }

    public void setProgress(int progress){
        progressBar.setProgress(progress);
    }
}
