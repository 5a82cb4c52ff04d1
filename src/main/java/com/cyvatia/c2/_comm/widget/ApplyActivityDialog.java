/*
 * Shows a fixed-width dialog with a title, an editable content field and two text buttons,
 * inflated from its own layout and wired through ButterKnife. Each button closes the soft keyboard
 * and reports its position to the listener set with setItemClickListener: 0 for left and 1 for
 * right. The dialog never dismisses itself on a click, so the listener decides what follows.
 * getContent returns the typed text with surrounding whitespace trimmed.
 */
package com.cyvatia.c2._comm.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseDialog;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;

public class ApplyActivityDialog extends BaseDialog {

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_dialog_content)
    EditText tvDialogContent;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;

    private ItemClickListener itemClickListener;

    public ApplyActivityDialog(Context context) {
        super(context, R.style.CommDialog);

        View view = mLayoutInflater.inflate(R.layout.dialog_c2activity_apply, null);
        // Binding must run before init, which dereferences the bound button fields.
        ButterKnife.bind(this, view);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        // Width is three quarters of the screen width held in AppConfig, e.g. 1080 gives 810 px,
        // and the height follows the content.
        dialogWindow.setLayout(AppConfig.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);

        init();
    }
    public TextView getTvRightBtn() {
        return tvRightBtn;
    }
    public void init() {
        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing, not even hiding the keyboard.
                if (itemClickListener != null) {
                    closeKeyboard(tvDialogContent);
                    itemClickListener.onItemClick(null, null, 0);
                }
            }
        });
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    closeKeyboard(tvDialogContent);
                    itemClickListener.onItemClick(null, null, 1);
                }
            }
        });
        tvRightBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    public EditText getTvDialogContent() {
        return tvDialogContent;
    }

    public String getContent(){
        return tvDialogContent.getText().toString().trim();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
