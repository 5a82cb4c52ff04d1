/*
 * A warning dialog about an app update, three quarters of the screen wide, that reports button
 * taps to a listener by position. The constructor builds the window as non-cancelable. init then
 * fills in the content from an UpdateResult and sets cancelability and the button handlers.
 * setItemClickListener can be called before or after init, because the handlers read the field at
 * tap time.
 */
package com.cyvatia.c2._comm.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseDialog;
import com.cyvatia.c2._comm.entity.result.UpdateResult;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;

public class UpdateWarnDialog extends BaseDialog {

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;
    private ItemClickListener itemClickListener;

    public UpdateWarnDialog(Context context) {
        super(context, R.style.CommDialog);
        View view = mLayoutInflater.inflate(R.layout.dialog_update, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(AppConfig.screenWidth * 3 / 4,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void init(UpdateResult result){
        // A forced update relabels the right button as an exit action and keeps the dialog
        // non-cancelable. Otherwise the back key may cancel the dialog.
        if(result.isForce()){
            tvRightBtn.setText("退出应用");
            setCancelable(false);
        }else {
            setCancelable(true);
        }
        tvDialogContent.setText(result.getContent());
        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog. The left button reports position 0 and the
                // right button position 1, both with a null view and a null list.
                if(itemClickListener != null){
                    itemClickListener.onItemClick(null, null, 0);
                }
            }
        });
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(null, null, 1);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

}
