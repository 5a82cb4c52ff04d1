/*
 * A picker dialog with up to three WheelViews side by side. It shows either as a full-width sheet
 * sliding up from the bottom or as a centred box three quarters of the screen wide. Each
 * constructor inflates its layout, binds the views and calls initView, which applies the item
 * offset and wires both buttons. Callers then call init to choose how many wheels show, and
 * setDataList once per wheel to fill and preselect it. Wheel changes and button taps both reach
 * the OnWheelSelectListener, with wheel positions reduced by offset.
 */
package com.cyvatia.c2._comm.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseDialog;
import com.cyvatia.c2._comm.interfaces.IGetString;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拥有滚轮选择效果的对话框，可显示在底部或居中，最多三组滚轮
 */
public class CommWheelDialog extends BaseDialog {

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.wheelView1)
    WheelView wheelView1;
    @Bind(R.id.wheelView2)
    WheelView wheelView2;
    @Bind(R.id.wheelView3)
    WheelView wheelView3;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;

    private OnWheelSelectListener onWheelSelectListener;//滚轮选择监听
    /**
     * Passed to each wheel's setOffset and subtracted from each position a wheel reports. The
     * centred constructor never assigns it, so it stays 1 there.
     */
    private int offset = 1;//可视区域内条目的偏移量

    public CommWheelDialog(Context context) {
        // Bottom-sheet mode with an offset of 1.
        this(context, 1);
    }

    public CommWheelDialog(Context context, int offset) {
        super(context, R.style.CommDialog_transparency);
        // Assigned before initView runs, because initView copies it into the wheels.
        this.offset = offset;
        View view = mLayoutInflater.inflate(R.layout.dialog_comm_wheel_bottom, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(false);
        initView();
        Window window = getWindow();
        // Anchors the window to the bottom edge at full width and applies the bottom slide-in
        // animation style.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialog_bottom_Animation);
    }

    /**
     * 居中显示的模式
     */
    public CommWheelDialog(Context context, boolean centered) {
        super(context, R.style.CommDialog);
        View view = mLayoutInflater.inflate(R.layout.dialog_comm_wheel_center, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(false);
        initView();
        // A 720 px wide screen gives a 540 px wide dialog; the height follows the content.
        getWindow().setLayout(AppConfig.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound wheels and buttons.
     */
    private void initView() {
        wheelView1.setOffset(offset);
        wheelView2.setOffset(offset);
        wheelView3.setOffset(offset);

        // One listener serves both buttons: the left button reports 0 and any other view reports
        // 1. onWheelSelectListener is called without a null check, so it must be set before a
        // button can be tapped.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == tvLeftBtn) {
                    onWheelSelectListener.onClick(v, 0);
                } else {
                    onWheelSelectListener.onClick(v, 1);
                }
            }
        };
        tvLeftBtn.setOnClickListener(onClickListener);
        tvRightBtn.setOnClickListener(onClickListener);
    }

    /**
     * An empty title hides the title view. type picks the visible wheels: 1 keeps only the first,
     * 2 hides the third, 3 keeps all three, and any other value leaves the layout as inflated.
     */
    public void init(String title, int type) {
        if (StringUtils.isEmpty(title)) {
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setText(title);
        }
        switch (type) {
            case 1:
                // One wheel takes two fifths of the screen width; with 2 or 3 wheels each takes a
                // third. On a 1080 px screen that is 432 px for one wheel and 360 px each
                // otherwise.
                wheelView1.setLayoutParams(new LinearLayout.LayoutParams(2 * AppConfig.screenWidth / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                wheelView2.setVisibility(View.GONE);
                wheelView3.setVisibility(View.GONE);
                break;
            case 2:
                wheelView1.setLayoutParams(new LinearLayout.LayoutParams(AppConfig.screenWidth / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
                wheelView2.setLayoutParams(new LinearLayout.LayoutParams(AppConfig.screenWidth / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
                wheelView3.setVisibility(View.GONE);
                break;
            case 3:
                wheelView1.setLayoutParams(new LinearLayout.LayoutParams(AppConfig.screenWidth / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
                wheelView2.setLayoutParams(new LinearLayout.LayoutParams(AppConfig.screenWidth / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
                wheelView3.setLayoutParams(new LinearLayout.LayoutParams(AppConfig.screenWidth / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
            default:
                break;
        }
    }

    /**
     * 给相应组件设置显示内容
     *
     * @param wheelIndex    0，1，2，需要给第几组进行赋值
     * @param selectedIndex 条目选择下标
     * @param items         对应的展示内容
     */
    public void setDataList(int wheelIndex, int selectedIndex, List<? extends IGetString> items) {
        // wheelIndex 0, 1 and 2 map to wheelView1 through wheelView3, and any other value changes
        // nothing. Each call replaces that wheel's selection listener.
        switch (wheelIndex) {
            case 0:
                wheelView1.setItems(items);
                wheelView1.setSelection(selectedIndex);
                wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if (onWheelSelectListener != null) {
                            // Reports the wheel number and the position minus offset. With offset
                            // 1, a wheel position of 3 reaches the listener as 2.
                            onWheelSelectListener.wheelSelect(0, position - offset);
                        }
                    }
                });
                break;
            case 1:
                wheelView2.setItems(items);
                wheelView2.setSelection(selectedIndex);
                wheelView2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if (onWheelSelectListener != null) {
                            onWheelSelectListener.wheelSelect(1, position - offset);
                        }
                    }
                });
                break;
            case 2:
                wheelView3.setItems(items);
                wheelView3.setSelection(selectedIndex);
                wheelView3.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if (onWheelSelectListener != null) {
                            onWheelSelectListener.wheelSelect(2, position - offset);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 给相应组件设置显示内容
     *
     * @param wheelIndex    0，1，2，需要给第几组进行赋值
     * @param selectedIndex 条目选择下标
     * @param itemArr       对应的展示内容数组
     */
    public void setDataList(int wheelIndex, int selectedIndex, final String[] itemArr) {
        // Wraps each array element in an IGetString, so an array feeds the same WheelView API as
        // the list overload. Each iteration has its own final index, so each wrapper keeps its own
        // slot. getString reads itemArr when called, so later changes to the array show through.
        List<IGetString> list = new ArrayList<>();
        for (int i = 0; i < itemArr.length; i++) {
            final int index = i;
            list.add(new IGetString() {
                @Override
                public String getString() {
                    return itemArr[index];
                }
            });
        }
        // Wheel dispatch and selection listeners work as in the list overload.
        switch (wheelIndex) {
            case 0:
                wheelView1.setItems(list);
                wheelView1.setSelection(selectedIndex);
                wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if (onWheelSelectListener != null) {
                            // This overload subtracts the dialog's offset, so the reported value
                            // is the item index.
                            onWheelSelectListener.wheelSelect(0, position - offset);//默认的偏移量为1
                        }
                    }
                });
                break;
            case 1:
                wheelView2.setItems(list);
                wheelView2.setSelection(selectedIndex);
                wheelView2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if (onWheelSelectListener != null) {
                            onWheelSelectListener.wheelSelect(1, position - offset);
                        }
                    }
                });
                break;
            case 2:
                wheelView3.setItems(list);
                wheelView3.setSelection(selectedIndex);
                wheelView3.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if (onWheelSelectListener != null) {
                            onWheelSelectListener.wheelSelect(2, position - offset);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 设置滚轮选择监听
     */
    public void setOnWheelSelectListener(OnWheelSelectListener onWheelSelectListener) {
        // Read at event time, so it can be set after setDataList. Wheel events are skipped while
        // it is null, but button taps need it set.
        this.onWheelSelectListener = onWheelSelectListener;
    }

    /**
     * Receives both button taps and wheel changes. The position passed to wheelSelect already has
     * the dialog's offset removed.
     */
    public interface OnWheelSelectListener {
        /**
         * 底部的点击，0-左按钮；1-右按钮
         */
        void onClick(View v, int position);

        /**
         * 滚轮选择
         *
         * @param wheel    滚轮的下标，从 0 开始
         * @param position 选中元素的下标
         */
        void wheelSelect(int wheel, int position);
    }

}
