/*
 * A full-screen, non-cancelable dialog with a transparent style that shows a remote image and
 * opens a link when the image is tapped. The constructor only inflates, binds and sizes the
 * window. init must run afterwards to load the image and attach both click handlers; until then
 * neither view reacts.
 */
package com.cyvatia.c2._comm.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseDialog;
import com.cyvatia.c2._comm.entity.bean.MarketImageBean;

public class MarketImageDialog extends BaseDialog {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.iv_advertise)
    ImageView ivAdvertise;

    public MarketImageDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        View view = mLayoutInflater.inflate(R.layout.dialog_advertise, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(AppConfig.screenWidth,
                AppConfig.screenHeight);
    }

    /**
     * Loads the bean's image through Glide into the image view. Tapping the image sends an
     * ACTION_VIEW intent with the bean's URL from the dialog's context and does not dismiss the
     * dialog; only the close icon dismisses it.
     */
    public void init(final MarketImageBean marketImage) {
        Glide.with(ivAdvertise.getContext()).load(marketImage.getImage()).into(ivAdvertise);
        ivAdvertise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(marketImage.getUrl()));
                mContext.startActivity(intent);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
