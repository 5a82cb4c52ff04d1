/*
 * Shows a centered, non-cancelable time picker dialog and keeps the chosen time as an hour:minute
 * string. The constructor inflates the layout, binds the views, sizes the window to three quarters
 * of the screen width and wires the buttons. init stores the listener, seeds the string from the
 * current clock and tracks picker changes. getSelectedTime returns the latest value.
 */
package com.cyvatia.c2._comm.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseDialog;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.utils.DateUtils;

import java.util.Date;

public class TimePickerDialog extends BaseDialog {

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;
    @Bind(R.id.timePicker)
    TimePicker timePicker;
    private ItemClickListener itemClickListener;
    private String choosedTime;

    public TimePickerDialog(Context context) {
        super(context, R.style.CommDialog);
        View view = mLayoutInflater.inflate(R.layout.dialog_time_picker, null);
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
                // The left button dismisses the dialog, then reports position 0 with the picker as
                // the view. The right button reports position 1 and does not dismiss.
                if(v == tvLeftBtn){
                    dismiss();
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(timePicker, null, 0);
                    }
                }else if(v == tvRightBtn){
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(timePicker, null, 1);
                    }
                }
            }
        };
        tvLeftBtn.setOnClickListener(clickListener);
        tvRightBtn.setOnClickListener(clickListener);
    }

    public void init(final ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
        // Seeds the string from the device clock rather than from the picker, so getSelectedTime
        // returns the current time until the user moves the picker.
        choosedTime = DateUtils.formatDate(new Date(), "HH:mm");
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // hourOfDay runs from 0 to 23, so 9:05 PM is stored from hour 21 and minute 5,
                // both passed through DateUtils.padTwoDigits.
                choosedTime = DateUtils.padTwoDigits(hourOfDay) + ":" + DateUtils.padTwoDigits(minute);
            }
        });

    }

    public String getSelectedTime() {
        return choosedTime;
    }

}
