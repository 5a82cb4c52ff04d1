/*
 * Shows a centered, non-cancelable date picker dialog and keeps the chosen date as a
 * year-month-day string. The constructor inflates the layout, binds the views, sizes the window to
 * three quarters of the screen width and wires the buttons. Callers then call one of the init
 * overloads before showing the dialog. Each overload stores the listener, seeds the string and
 * installs the picker's change listener. getSelectedTime returns whatever string the last init or
 * date change wrote.
 */
package com.cyvatia.c2._comm.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseDialog;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.utils.DateUtils;

public class DatePickerDialog extends BaseDialog {

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;
    @Bind(R.id.datePicker)
    DatePicker datePicker;
    private ItemClickListener itemClickListener;
    /**
     * Holds the year, month and day joined by hyphens; it stays null until an init overload runs.
     */
    private String choosedTime;

    public DatePickerDialog(Context context) {
        super(context, R.style.CommDialog);
        View view = mLayoutInflater.inflate(R.layout.dialog_date_picker, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(AppConfig.screenWidth * 3 / 4,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button dismisses the dialog, then reports position 0. The right button
                // reports position 1 and leaves the dialog open, so closing it after a confirm is
                // up to the listener. Both pass the picker as the view and a null list.
                if(v == tvLeftBtn){
                    dismiss();
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(datePicker, null, 0);
                    }
                }else if(v == tvRightBtn){
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(datePicker, null, 1);
                    }
                }
            }
        };
        tvLeftBtn.setOnClickListener(clickListener);
        tvRightBtn.setOnClickListener(clickListener);
    }

    /**
     * Takes a 1-based month, while DatePicker months are 0-based. A month of 3 is handed to the
     * picker as 2, and the change listener adds 1 back, so the stored string again shows 3.
     */
    public void init(int year, int monthOfYear, int dayOfMonth, final ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
        choosedTime = year + "-" + DateUtils.padTwoDigits(monthOfYear) + "-" + DateUtils.padTwoDigits(dayOfMonth);
        datePicker.init(year, monthOfYear - 1, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                choosedTime = year + "-" + DateUtils.padTwoDigits(monthOfYear + 1) + "-" + DateUtils.padTwoDigits(dayOfMonth);
            }
        });
    }

    /**
     * Works like the three-argument form with the day fixed at 1. The change listener still
     * records whatever day the picker reports.
     */
    public void init(int year, int monthOfYear, final ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
        choosedTime = year + "-" + DateUtils.padTwoDigits(monthOfYear) + "-" + DateUtils.padTwoDigits(1);
        datePicker.init(year, monthOfYear - 1, 1, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                choosedTime = year + "-" + DateUtils.padTwoDigits(monthOfYear + 1) + "-" + DateUtils.padTwoDigits(dayOfMonth);
            }
        });
        // Hide the day field so only year and month are picked
        ViewGroup head = (ViewGroup)((ViewGroup)datePicker.getChildAt(0)).getChildAt(0);
        // Relies on the picker's internal layout: the first child's first child must be a
        // ViewGroup whose third child is the day field, or the casts or getChildAt(2) fail.
        head.getChildAt(2).setVisibility(View.GONE);
    }

    public String getSelectedTime() {
        return choosedTime;
    }

}
