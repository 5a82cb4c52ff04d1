/*
 * Collects the filters for an activity search and passes them on as a C2ActivityRequest. onCreate
 * reads the city from the intent, and initData shows it or the all-cities label when it is empty.
 * The type dialog and the two date pickers then write type, startTime and endTime, which stay
 * empty strings until chosen. The search button checks the date order, copies the city and the
 * three filters into a new request and starts the result screen with it.
 */
package com.cyvatia.c2.c2activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.entity.request.C2ActivityRequest;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.utils.DateUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.widget.CommBottomDialog;
import com.cyvatia.c2._comm.widget.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

/**
 * Activity search: the city comes from the caller ("cityCode", "cityName"); the user picks the
 * activity type and a date range, which the result screen cannot change itself. The request goes
 * to SearchC2ActivityResultActivity under "CommBean".
 */
public class C2ActivitySearchActivity extends BaseActivity {
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Type codes of the activity list, in the order of typeNames: "" all, "1" hot, "2" current,
     * "3" coming soon, "4" past.
     */
    private static final String[] typeCodes = {"", "1", "2", "3", "4"};
    /**
     * Labels shown in the type dialog; tapping row n selects both typeNames[n] and typeCodes[n],
     * so the two arrays must keep the same length and order.
     */
    private static final String[] typeNames = {"全部活动", "热门活动", "当前活动", "近期活动", "往期活动"};

    private String cityCode;
    private String cityName;
    /**
     * Empty means all activities, typeCodes[0], which matches the first label that initData shows.
     */
    private String type = "";
    /**
     * Stays empty until a date is confirmed in the picker; an empty end skips the order check and
     * is sent as it is.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c2_activity_search);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "活动搜索", null);
        // Both are null when opened from the activity detail screen, which searches all cities.
        cityCode = getIntent().getStringExtra("cityCode");
        cityName = getIntent().getStringExtra("cityName");
        initData();
    }

    @Override
    protected void initData() {
        tvCity.setText(StringUtils.isEmpty(cityName) ? "全部城市" : cityName);
        tvType.setText(typeNames[0]);
    }

    @Override
    @OnClick({R.id.tv_type, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_search})
    public void onClick(View view) {
        // The base class sees the click first; the switch then handles only the four ids bound to
        // this method.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_type:
                final CommBottomDialog dialog = new CommBottomDialog(this);
                dialog.init(typeNames);
                dialog.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List data, int position) {
                        dialog.dismiss();
                        // Example: tapping the third row, position 2, stores "2" as the type and
                        // shows typeNames[2].
                        type = typeCodes[position];
                        tvType.setText(typeNames[position]);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_start_time:
                showDatePicker(true);
                break;
            case R.id.tv_end_time:
                showDatePicker(false);
                break;
            case R.id.btn_search:
                // Dates are "yyyy-MM-dd", so they compare as strings.
                if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime) && startTime.compareTo(endTime) > 0) {
                    // compareTo is positive when the start string sorts after the end string; the
                    // search stops here and all filters keep their values.
                    ToastUtils.showToast("开始日期不能晚于结束日期");
                    return;
                }
                // A new request is built on every tap, so a search never carries state from an
                // earlier one; cityCode and cityName may still be null.
                C2ActivityRequest requestBean = new C2ActivityRequest();
                requestBean.setCityCode(cityCode);
                requestBean.setCityName(cityName);
                requestBean.setType(type);
                // Unset ends go as "", so the result screen prints nothing for them beside the "~".
                requestBean.setStartTime(startTime);
                requestBean.setEndTime(endTime);
                Intent intent = new Intent(this, SearchC2ActivityResultActivity.class);
                intent.putExtra("CommBean", requestBean);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the picker on the date already chosen for that end, or on today. Position 1 is the
     * confirm button.
     */
    private void showDatePicker(final boolean isStart) {
        // The date already chosen for this end decides where the picker opens, so reopening a
        // picker shows the last confirmed value.
        String current = isStart ? startTime : endTime;
        Calendar calendar = Calendar.getInstance();
        if (!StringUtils.isEmpty(current)) {
            calendar.setTime(DateUtils.parseDate(current));
        }
        final DatePickerDialog datePicker = new DatePickerDialog(this);
        // Calendar.MONTH counts from 0, so adding 1 gives a month from 1 to 12: January is 0 and
        // is passed to the picker as 1.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), new ItemClickListener() {
            @Override
            public void onItemClick(View view, List datas, int position) {
                // The picker closes on every button; only position 1 stores a date, so any other
                // button keeps the previous value.
                datePicker.dismiss();
                if (position == 1) {
                    if (isStart) {
                        // The same string is stored and shown, so the label always matches what
                        // the search will send.
                        startTime = datePicker.getSelectedTime();
                        tvStartTime.setText(startTime);
                    } else {
                        endTime = datePicker.getSelectedTime();
                        tvEndTime.setText(endTime);
                    }
                }
            }
        });
        datePicker.show();
    }
}
