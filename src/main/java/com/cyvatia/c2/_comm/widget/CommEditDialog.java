/*
 * Builds a non-cancelable input dialog whose title, initial text and button labels are applied by
 * the four-argument init. The shorter overloads call it with a null title and the default labels
 * 取消 and 确定. An empty label hides its button. After closing the keyboard, the left button reports
 * index 0 and the right one index 1 to the ItemClickListener. The right button refuses to report
 * while the field is blank, and getContent returns the trimmed text.
 */
package com.cyvatia.c2._comm.widget;

import android.content.Context;
import android.view.Gravity;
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
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;

public class CommEditDialog extends BaseDialog {

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_dialog_content)
    EditText tvDialogContent;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;

    private ItemClickListener itemClickListener;

    public CommEditDialog(Context context) {
        super(context, R.style.CommDialog);

        View view = mLayoutInflater.inflate(R.layout.dialog_comm_edit, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // This blocks both the back key and outside touches, so closing the dialog is left to the
        // caller.
        setCancelable(false);

        Window dialogWindow = getWindow();
        dialogWindow.setLayout(AppConfig.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void init(String content) {
        init(null, content, "取消", "确定");
    }

    public void init(String title, String content) {
        init(title, content, "取消", "确定");
    }

    public void init(String content, String leftBtn, String rightBtn) {
        init(null, content, leftBtn, rightBtn);
    }

    public void init(String title, String content, String leftBtn, String rightBtn) {
        // An empty title collapses the title view with GONE, so it takes no space.
        if (!StringUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
            tvDialogTitle.setVisibility(View.VISIBLE);
        } else {
            tvDialogTitle.setVisibility(View.GONE);
        }

        // 内容超过20字靠左
        if (!StringUtils.isEmpty(content)) {
            // Text longer than 20 characters, e.g. 25, is left-aligned; at 20 or fewer this call
            // leaves the gravity unchanged.
            if (content.length() > 20)
                tvDialogContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tvDialogContent.setText(content);
            // Places the cursor after the text so typing continues at the end.
            tvDialogContent.setSelection(tvDialogContent.getText().length());
        } else {
            tvDialogContent.setText("");
        }

        if (!StringUtils.isEmpty(leftBtn)) {
            tvLeftBtn.setText(leftBtn);
            tvLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        closeKeyboard(tvDialogContent);
                        itemClickListener.onItemClick(null, null, 0);
                    }
                }
            });
        } else {
            // A later init call with a label does not make a hidden button visible again.
            tvLeftBtn.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(rightBtn)) {
            tvRightBtn.setText(rightBtn);
            tvRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whitespace-only input counts as blank: it shows a toast and returns before
                    // the listener sees index 1.
                    if (StringUtils.isEmpty(tvDialogContent.getText().toString().trim())) {
                        ToastUtils.showToast("请输入");
                        return;
                    }
                    if (itemClickListener != null) {
                        closeKeyboard(tvDialogContent);
                        itemClickListener.onItemClick(null, null, 1);
                    }
                }
            });
        } else {
            tvRightBtn.setVisibility(View.GONE);
        }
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
