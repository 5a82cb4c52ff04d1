/*
 * Shows a city picker: the current city name passed in the cityName extra, a search field, and a
 * grid of areas fetched with ClientApi.getArea. Picking a grid cell posts that area through
 * EventPoster and closes the screen; tapping the current city only closes it. Every close path
 * goes through the overridden finish, which plays a slide-to-bottom exit animation.
 */
package com.cyvatia.c2._comm.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.event.EventPoster;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseAdapter;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.AreaListBean;
import com.cyvatia.c2._comm.entity.result.AreaResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.EditTextListenerAdapter;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.DensityUtils;

import java.util.List;

public class SwitchCityActivity extends BaseActivity {
    @Bind(R.id.tv_search)
    EditText editSearch;
    @Bind(R.id.tv_current)
    TextView tvCurrent;
    @Bind(R.id.gridView)
    GridView gridView;

    /**
     * Read once from the launching Intent in onCreate; if the extra is absent it is null and the
     * label shows nothing.
     */
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintManager.setStatusBarTintResource(android.R.color.transparent);
        setContentView(R.layout.activity_comm_switch_city);
        ButterKnife.bind(this);
        initTitle(R.drawable.icon_close, "切换城市", null);
        cityName = getIntent().getStringExtra("cityName");
        initData();
    }

    @Override
    protected void initData() {
        tvCurrent.setText(cityName);
        // Moves the back icon down by 10dp, converted to pixels for the device density.
        ivLeft.setPadding(0, (int) DensityUtils.dp2px(this, 10), 0, 0);
        setAutoHideInput(true);
        initEditSearch(editSearch, new EditTextListenerAdapter(){
            @Override
            public void onAfterTextChanged(Editable s) {
            }

            @Override
            public void onCleared() {
                // Clearing the search field also hides the keyboard.
                closeKeyboard(editSearch);
            }
        });
        // The grid is only filled in onSuccess, so it stays empty until this request succeeds.
        ClientApi.getArea("2", "", "", new ResultExtraActionAdapter.ErrorFinishAdapter<AreaResult>() {
            @Override
            public void onSuccess(BaseResponse<AreaResult> response) {
                initCityGrid(response.getData());
            }
        });
    }

    private void initCityGrid(AreaResult result) {
        // 15dp of vertical padding per cell, worked out once and shared by every cell.
        final int padding = (int) DensityUtils.dp2px(this, 15);
        final List<AreaListBean> cityList = result.getList();
        gridView.setAdapter(new BaseAdapter(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new TextView is built for every cell; convertView is not reused.
                TextView textView = new TextView(SwitchCityActivity.this);
                textView.setText(cityList.get(position).getName());
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, padding, 0, padding);
                textView.setBackgroundResource(R.drawable.comm_item_white_bg);
                return textView;
            }

            @Override
            public int getCount() {
                return cityList.size();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen AreaListBean is posted through EventPoster before this screen closes.
                EventPoster.postArea(cityList.get(position));
                finish();
            }
        });
    }

    @OnClick(R.id.tv_current)
    public void onClick() {
        finish();
    }

    @Override
    public void finish() {
        // The animation is set right after super.finish(), so no enter animation and
        // slide_bottom_out apply to every close of this screen.
        super.finish();
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }
}
