/*
 * A modal warning dialog with an optional title, a message and up to two buttons, three quarters
 * of the screen wide. After construction, callers fill it through one init overload; an empty
 * title, message or button label hides that view. Button taps go to the listener from
 * setItemClickListener, with position 0 for the left button and 1 for the right. The shown
 * handlers do not dismiss the dialog themselves.
 */
package com.cyvatia.c2._comm.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseDialog;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.utils.StringUtils;

/**
 * 通用警告对话框
 */
public class CommWarnDialog extends BaseDialog {

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;

    private ItemClickListener itemClickListener;

    public CommWarnDialog(Context context) {
        super(context, R.style.CommDialog);
        View view = mLayoutInflater.inflate(R.layout.dialog_comm_warn, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Back presses and outside taps cannot cancel it, so the caller has to dismiss it,
        // typically from the button callback.
        setCancelable(false);
        // On a 1080 px wide screen this gives an 810 px wide dialog; the height follows the
        // content.
        getWindow().setLayout(AppConfig.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 默认两个按钮，固定名称“取消”、“确定”
     *
     * @param content 盒子内容
     */
    public void init(String content) {
        // No title, and the buttons read "Cancel" on the left and "OK" on the right.
        init(null, content, "取消", "确定");
    }

    /**
     * 自定义两个按钮的名称
     *
     * @param content       盒子内容
     * @param leftBtnText   左侧按钮名称，为 null 或者 "" 则不显示
     * @param rightBtnText  右侧按钮名称，为 null 或者 "" 则不显示
     */
    public void init(String content, String leftBtnText, String rightBtnText) {
        init(null, content, leftBtnText, rightBtnText);
    }

    /**
     * 自定义两个按钮的名称，以及标题内容，如果标题为 null 或者 “”，则不显示标题
     *
     * @param title         警告框标题
     * @param content       盒子内容
     * @param leftBtnText   左侧按钮名称，为 null 或者 "" 则不显示
     * @param rightBtnText  右侧按钮名称，为 null 或者 "" 则不显示
     */
    public void init(String title, String content, String leftBtnText, String rightBtnText) {
        if (!StringUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
            tvDialogTitle.setVisibility(View.VISIBLE);
        } else {
            tvDialogTitle.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(content)) {
            // Messages longer than 20 characters are left-aligned; shorter ones keep the layout's
            // own gravity.
            if (content.length() > 20) {
                tvDialogContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            tvDialogContent.setText(content);
        } else {
            tvDialogContent.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(leftBtnText)) {
            tvLeftBtn.setText(leftBtnText);
            tvLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Both view arguments are null, so only the position, 0 here and 1 for the
                        // right button, tells the buttons apart.
                        itemClickListener.onItemClick(null, null, 0);
                    }
                }
            });
        } else {
            tvLeftBtn.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(rightBtnText)) {
            tvRightBtn.setText(rightBtnText);
            tvRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(null, null, 1);
                    }
                }
            });
        } else {
            tvRightBtn.setVisibility(View.GONE);
        }
    }

    /**
     * May be set before or after init, because the click handlers read this field at tap time and
     * skip the call while it is null.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
