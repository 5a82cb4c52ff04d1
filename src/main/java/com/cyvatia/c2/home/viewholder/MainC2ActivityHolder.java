/*
 * Builds the activities home page by stacking a header (month calendar, banner, user card), a
 * hot-activities grid and a history section into one vertical layout, all tied to a single city.
 * The city comes from the login result; if it is blank, a one-shot location broadcast plus a
 * server lookup fills it in. The outer page owns cityCode and cityName and pushes them to the
 * header and hot sections through switchCity, both on each (re)initialisation and when an
 * AreaEvent arrives over EventBus. Pull-to-refresh clears hasInited and runs init again, which
 * re-pushes the city.
 */
package com.cyvatia.c2.home.viewholder;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.event.EventModels;
import com.cyvatia.c2._comm.activity.SwitchCityActivity;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.CalendarBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.bean.UserInfoBean;
import com.cyvatia.c2._comm.entity.request.C2ActivityRequest;
import com.cyvatia.c2._comm.entity.result.CalendarResult;
import com.cyvatia.c2._comm.entity.result.LocationResult;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.entity.result.UserInfoResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.BannerNavigator;
import com.cyvatia.c2._comm.utils.DateUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.utils.location.LocationService;
import com.cyvatia.c2._comm.utils.permission.PermissionUtils;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2._comm.widget.CommIndexImagePager;
import com.cyvatia.c2._comm.widget.DatePickerDialog;
import com.cyvatia.c2.c2activity.activity.C2ActivitySearchActivity;
import com.cyvatia.c2.c2activity.activity.SearchC2ActivityResultActivity;
import com.cyvatia.c2.c2activity.adapter.C2ActivityListAdapter;
import com.cyvatia.c2.community.activity.PostImageListActivity;
import com.cyvatia.c2.home.acapter.C2ActivityCalendarAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainC2ActivityHolder extends BasePage {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.layout_main_home)
    LinearLayout layoutMainHome;
    /**
     * Child sections are created once in setupViews and reused across reloads, so their views are
     * added to layoutMainHome only once.
     */
    private HeaderInfoAdapter headerAdapter;
    private HotC2ActivityHolder hotHolder;
    private HistoryAdapter historyAdapter;
    /**
     * Current city, shared with the child sections; it stays blank until the login result, a
     * location lookup or an AreaEvent supplies it.
     */
    private String cityName;
    private String cityCode;

    public MainC2ActivityHolder(Context context) {
        super(context, R.layout.view_main_c2activity);
        // Binding must come before setupViews, which reads swipeRefreshLayout and layoutMainHome.
        ButterKnife.bind(this, getRootView());
        initTitle(null, "活动", null);
        // Registered for AreaEvent; onDestroy unregisters to balance this call.
        EventBus.getDefault().register(this);
        setupViews();
    }

    private void setupViews() {
        layoutMainHome.clearAnimation();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        headerAdapter = new HeaderInfoAdapter(mContext);
        hotHolder = new HotC2ActivityHolder(mContext);
        historyAdapter = new HistoryAdapter(mContext);

        layoutMainHome.addView(headerAdapter.getRootView());
        layoutMainHome.addView(hotHolder.getRootView());
        layoutMainHome.addView(historyAdapter.getRootView());

        cityCode = AppConfig.getLoginResult().getCityCode();
        cityName = AppConfig.getLoginResult().getCityName();
        // The login city is used only when both code and name are non-empty. Otherwise, location
        // starts if both fine and coarse permissions are held, or on Android M and later both are
        // requested with code 2321. Below M without the permissions nothing is requested and the
        // city stays blank.
        if (StringUtils.isEmpty(cityCode) || StringUtils.isEmpty(cityName)) {
            if (PermissionUtils.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    && PermissionUtils.hasPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                startLocationService();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((Activity) mContext).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 2321);
            }
        }

    }

    /**
     * Clears hasInited before init so initData runs again and sets the flag back to true; initData
     * also stops the refresh spinner.
     */
    private void reload() {
        hasInited = false;
        init();
    }

    /**
     * Each pass re-sends the current city to the header and hot sections, making each of them
     * reload; the history section is not touched.
     */
    @Override
    protected void initData() {
        hasInited = true;
        headerAdapter.switchCity(cityCode, cityName);
        hotHolder.switchCity(cityCode, cityName);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A later city pick replaces the current city and reloads both city-dependent sections at
     * once; a null event is ignored.
     */
    @Subscribe
    public void onEventMainThread(EventModels.AreaEvent event) {
        if (event != null) {
            cityCode = event.getArea().getCode();
            cityName = event.getArea().getName();
            headerAdapter.switchCity(cityCode, cityName);
            hotHolder.switchCity(cityCode, cityName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 启动定位服务
     */
    public void startLocationService() {
        // The receiver is registered before the service starts, so a broadcast sent once the
        // service runs already has a listener.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ajhy.manage.location");
        mContext.registerReceiver(new LocationBroadcastReceiver(), filter);
        Intent locationService = new Intent(mContext, LocationService.class);
        mContext.startService(locationService);
    }

    /**
     * Handles a single location fix: it unregisters itself on the first broadcast, then asks the
     * server to turn latitude and longitude into a city.
     */
    private class LocationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Location location = intent.getParcelableExtra("location");
            // Unregistering before the null check means even a broadcast without a location ends
            // listening; a later fix needs startLocationService again.
            mContext.unregisterReceiver(this);
            if (location != null) {
                ClientApi.getLocation(
                        location.getLatitude(),
                        location.getLongitude(), new ResultExtraActionAdapter.ErrorFinishAdapter<LocationResult>() {
                            @Override
                            public void onSuccess(BaseResponse<LocationResult> data) {
                                LocationResult locationResult = data.getData();
                                // Re-checks the city because an AreaEvent may have set one while
                                // the lookup was pending, so a chosen city is never overwritten by
                                // the located one. Only a blank city is replaced, followed by
                                // reload().
                                if (StringUtils.isEmpty(cityName) || StringUtils.isEmpty(cityCode)) {
                                    cityName = locationResult.getCity();
                                    cityCode = locationResult.getCityCode();
                                    reload();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Section below the hot grid; initData is empty, so it loads no data itself and only offers
     * the more link.
     */
    public static class HistoryAdapter extends BasePage {


        @Bind(R.id.layout_container)
        GridView layoutContainer;


        protected HistoryAdapter(Context context) {
            super(context, R.layout.item_c2_activity_history);
            ButterKnife.bind(this, getRootView());
        }

        @Override
        protected void initData() {

        }

        /**
         * Opens the image list with a fixed code extra of "4".
         */
        @OnClick(R.id.tv_more)
        public void onClick() {
            Intent intent = new Intent(mContext, PostImageListActivity.class);
            intent.putExtra("code", "4");
            mContext.startActivity(intent);
        }
    }

    /**
     * Two-tab grid that switches between type "2" and type "3" lists for a city and caches each
     * tab's list after its first fetch. Both tabs share one products list backing the adapter, and
     * loadProducts refills it on each switch.
     */
    static class CurrentC2ActivityHolder extends BasePage {

        C2ActivityListAdapter listAdapter;
        private String cityCode;
        private String cityName;
        private List<ProductBean> products;
        @Bind(R.id.radio_current)
        RadioButton radioCurrent;
        @Bind(R.id.radio_near)
        RadioButton radioNear;
        @Bind(R.id.radio_group)
        RadioGroup radioGroup;
        @Bind(R.id.layout_container)
        GridView layoutContainer;
        @Bind(R.id.tv_more)
        TextView tvMore;

        /**
         * Loads the tab checked now, then reloads on each change. The listener is attached
         * afterwards, so the initial load happens once.
         */
        @Override
        protected void initData() {

            listAdapter = new C2ActivityListAdapter(mContext, products, "2");
            layoutContainer.setNumColumns(2);
            layoutContainer.setFocusable(false);
            layoutContainer.setAdapter(listAdapter);
            if (radioGroup.getCheckedRadioButtonId() == radioCurrent.getId()) {
                loadProducts(true);
            } else {
                loadProducts(false);
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    if (checkedId == radioCurrent.getId()) {
                        loadProducts(true);
                    } else {
                        loadProducts(false);
                    }
                }
            });
        }

        /**
         * Per-tab caches: null until that tab's first reply, after which switching back reuses the
         * list with no request.
         */
        private String listType;
        private List<ProductBean> currentProducts;
        private List<ProductBean> nearProducts;

        /**
         * Sets the adapter's type for the tab, then either fetches the tab once or copies its
         * cached list into products. Example: current, then near, then current again issues two
         * requests; the third call only clears products and re-adds currentProducts.
         */
        private void loadProducts(boolean isCurrent) {
            if (isCurrent) {
                listType = "2";
                listAdapter.setType(listType);
                if (currentProducts == null) {
                    ClientApi.getActivityByCity(cityCode, listType, "1", new ResultExtraActionAdapter.ErrorFinishAdapter<ProductResult>() {
                        @Override
                        public void onSuccess(BaseResponse<ProductResult> data) {
                            currentProducts = data.getData().getList();
                            products.addAll(currentProducts);
                            listAdapter.notifyDataSetChanged();
                        }
                    });
                    // The shared list is emptied right after the request is issued, so the
                    // previous tab's rows vanish until the reply appends the new ones.
                    products.clear();
                    listAdapter.notifyDataSetChanged();
                } else {
                    products.clear();
                    products.addAll(currentProducts);
                    listAdapter.notifyDataSetChanged();
                }

            } else {
                listType = "3";
                listAdapter.setType(listType);
                if (nearProducts == null) {
                    // For the near tab the list is emptied before the request is issued; the reply
                    // then appends nearProducts.
                    products.clear();
                    ClientApi.getActivityByCity(cityCode, listType, "1", new ResultExtraActionAdapter.ErrorFinishAdapter<ProductResult>() {
                        @Override
                        public void onSuccess(BaseResponse<ProductResult> data) {
                            nearProducts = data.getData().getList();
                            products.addAll(nearProducts);
                            listAdapter.notifyDataSetChanged();
                        }
                    });
                    listAdapter.notifyDataSetChanged();
                } else {
                    // Clearing before adding makes the cached list replace the rows rather than
                    // extend them.
                    products.clear();
                    products.addAll(nearProducts);
                    listAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Opens search scoped to this holder's cityCode and cityName.
         */
        @OnClick(R.id.tv_more)
        public void onClick() {
            Intent intent = new Intent(mContext, C2ActivitySearchActivity.class);
            intent.putExtra("cityCode", cityCode);
            intent.putExtra("cityName", cityName);
            mContext.startActivity(intent);
        }

        protected CurrentC2ActivityHolder() {
            super(null);
        }
    }

    /**
     * Grid of hot activities (type "1") for the current city. It reloads each time switchCity is
     * called.
     */
    static class HotC2ActivityHolder extends BasePage {

        C2ActivityListAdapter hotAdapter;
        @Bind(R.id.layout_container)
        GridView layoutContainer;


        private String cityCode = "";
        private String cityName;
        /**
         * Backing list shared with hotAdapter; it lives as long as the holder, and each reply
         * clears and refills it in place.
         */
        private List<ProductBean> hotProducts = new ArrayList<>();

        protected HotC2ActivityHolder(Context context) {
            super(context, R.layout.item_c2_activity_hot);
            ButterKnife.bind(this, getRootView());
        }

        public void switchCity(String cityCode, String cityName) {
            this.cityCode = cityCode;
            this.cityName = cityName;
            init();
        }

        @Override
        protected void initData() {
            // Each pass builds a fresh adapter over the same hotProducts list, so rows from the
            // previous city stay visible until the new reply replaces them.
            hotAdapter = new C2ActivityListAdapter(mContext, hotProducts, "1");
            layoutContainer.setNumColumns(2);
            layoutContainer.setFocusable(false);
            layoutContainer.setAdapter(hotAdapter);

            ClientApi.getActivityByCity(cityCode, "1", "1", new ResultExtraActionAdapter.ErrorFinishAdapter<ProductResult>() {

                @Override
                public void onSuccess(BaseResponse<ProductResult> data) {
                    // Clearing inside the reply, not before the request, keeps the old rows on
                    // screen until new data arrives.
                    hotProducts.clear();
                    hotProducts.addAll(data.getData().getList());
                    hotAdapter.notifyDataSetChanged();
                }
            });
        }

        @OnClick(R.id.tv_more)
        public void onClick() {
            Intent intent = new Intent(mContext, C2ActivitySearchActivity.class);
            intent.putExtra("cityCode", cityCode);
            intent.putExtra("cityName", cityName);
            mContext.startActivity(intent);
        }
    }

    /**
     * Header section: city label, banner pager, a seven-column month calendar filled from the
     * server, and a user card. The calendar field holds the shown month; the month buttons, the
     * date picker and switchMonth all read or change it.
     */
    public static class HeaderInfoAdapter extends BasePage implements AdapterView.OnItemClickListener {
        @Bind(R.id.tv_month_name)
        TextView tvMonthName;

        @Bind(R.id.layout_week_name)
        LinearLayout layoutWeekName;
        @Bind(R.id.calendar_container)
        GridView calendarContainer;
        @Bind(R.id.comm_index_pager)
        CommIndexImagePager commIndexPager;
        @Bind(R.id.tv_city)
        TextView tvCity;
        @Bind(R.id.iv_user)
        RoundedImageView ivUser;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_class)
        TextView tvClass;
        @Bind(R.id.tv_near_activity)
        TextView tvNearActivity;
        @Bind(R.id.tv_collect_activity)
        TextView tvCollectActivity;

        /**
         * Month currently displayed; starts at the current time and is moved by the previous/next
         * buttons and the date picker.
         */
        private Calendar calendar = Calendar.getInstance();
        private List<CalendarBean> calendarBeanList = new ArrayList<>();
        private C2ActivityCalendarAdapter adapter;
        private String cityName;
        private String cityCode;
        private UserInfoBean userInfoBean;

        protected HeaderInfoAdapter(Context context) {
            super(context, R.layout.item_c2_activity_header);
            ButterKnife.bind(this, getRootView());
            // Week labels are added once here, not in initData, because initData runs again on
            // each switchCity and addView would append another row of labels.
            initWeekLayout();
        }

        /**
         * The outer page calls this on every init and AreaEvent; the header then redraws the city,
         * calendar, banner and user card.
         */
        public void switchCity(String cityCode, String cityName) {
            this.cityCode = cityCode;
            this.cityName = cityName;
            init();
        }

        @Override
        protected void initData() {
            tvCity.setText(cityName);
            calendarContainer.setNumColumns(7);
            // A new calendar adapter over the same calendarBeanList is set on each pass; it must
            // exist before switchMonth, which notifies it.
            adapter = new C2ActivityCalendarAdapter(mContext, calendarBeanList);
            calendarContainer.setAdapter(adapter);
            calendarContainer.setOnItemClickListener(this);
            BannerNavigator.getInstance().bindRemoteBanners(commIndexPager, "5");
            switchMonth();
            // User card fields change only when this reply succeeds; until then they keep what the
            // layout or an earlier reply showed.
            ClientApi.getUserInfo(new ResultExtraActionAdapter.ErrorFinishAdapter<UserInfoResult>() {
                @Override
                public void onSuccess(BaseResponse<UserInfoResult> data) {
                    userInfoBean = data.getData().getUser();
                    Glide.with(mContext).load(userInfoBean.getHeadImage().getCompressImage()).into(ivUser);
                    tvNickname.setText(userInfoBean.getNickName());
                    tvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, userInfoBean.getSexRes(), 0);
                    tvClass.setText(userInfoBean.getIntegralGrade());
                    tvNearActivity.setText("您有" + userInfoBean.getSoonActivityNum() + "场活动即将开始");
                    tvCollectActivity.setText("我收藏的活动");
                }
            });
        }

        /**
         * 绘制周布局
         */
        private void initWeekLayout() {
            for (int i = 0; i < Constant.weekdayChars.length; i++) {
                TextView textView = new TextView(mContext);
                textView.setGravity(Gravity.CENTER);
                textView.setText(Constant.weekdayChars[i]);
                // The first and last entries get one colour and the inner ones another; with seven
                // entries that means indices 0 and 6.
                if (i == 0 || i == Constant.weekdayChars.length - 1) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.red_normal));
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.red_dark));
                }
                // Each label is a seventh of the screen width, matching the seven-column calendar
                // grid. Integer division drops the remainder: 1080 / 7 gives 154 px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppConfig.screenWidth / 7, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutWeekName.addView(textView, params);
            }
        }

        /**
         * One handler for five views, told apart by id.
         */
        @OnClick({R.id.iv_last, R.id.iv_next, R.id.tv_month_name, R.id.tv_search, R.id.tv_city})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_last:
                    // Calendar is lenient by default, so stepping back from January (0) gives
                    // month -1, which normalises to December (11) of the previous year; stepping
                    // past December rolls into January of the next year.
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
                    switchMonth();
                    break;
                case R.id.iv_next:
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                    switchMonth();
                    break;
                case R.id.tv_month_name:
                    final DatePickerDialog datePicker = new DatePickerDialog(mContext);
                    // Calendar months are zero-based, while the picker receives month + 1, so
                    // March (2) is passed as 3.
                    datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, List selectedList, int position) {
                            datePicker.dismiss();
                            // Only position 1 applies the picked time; any other position just
                            // closes the dialog. The parsed date moves calendar, and the month is
                            // redrawn.
                            if (position == 1) {
                                Date date = DateUtils.parseDate(datePicker.getSelectedTime());
                                tvMonthName.setText(DateUtils.formatDate(date, "yyyy - MM"));
                                calendar.setTime(date);
                                switchMonth();
                            }
                        }


                    });
                    datePicker.show();
                    break;
                case R.id.tv_search:
                    Intent intent = new Intent(mContext, C2ActivitySearchActivity.class);
                    intent.putExtra("cityCode", cityCode);
                    intent.putExtra("cityName", cityName);
                    mContext.startActivity(intent);
                    break;
                // Opens city selection with the current name and a bottom slide-in; the exit value
                // 0 leaves the outgoing page unanimated.
                case R.id.tv_city:
                    intent = new Intent(mContext, SwitchCityActivity.class);
                    intent.putExtra("cityName", cityName);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_bottom_in, 0);
                    break;
            }
        }

        /**
         * Clears the old month's cells at once, then fills them from the response. A reply for a
         * month that is no longer shown is ignored.
         */
        private void switchMonth() {
            tvMonthName.setText(DateUtils.formatDate(calendar, "yyyy - MM"));
            calendarBeanList.clear();
            adapter.notifyDataSetChanged();
            // The month key is captured now so the reply can be matched against the month shown
            // when it arrives. Without this, fast previous/next taps could let an older reply
            // overwrite a newer month.
            final String requestedMonth = DateUtils.formatDate(calendar, "yyyy-MM");
            ClientApi.getCalendar(cityCode, requestedMonth,
                    new ResultExtraActionAdapter.ErrorFinishAdapter<CalendarResult>() {

                        @Override
                        public void onSuccess(BaseResponse<CalendarResult> data) {
                            if (!requestedMonth.equals(DateUtils.formatDate(calendar, "yyyy-MM"))) {
                                return;
                            }
                            calendarBeanList.clear();
                            calendarBeanList.addAll(data.getData().getList());
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
        }

        /**
         * Opens search results for the tapped day when it has at least one activity; otherwise it
         * shows a toast. Example: a cell with num 3 opens results for its date, while num 0 only
         * shows the toast.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            C2ActivityRequest requestBean = new C2ActivityRequest();
            // Positions map straight onto calendarBeanList, so the adapter must show exactly that
            // list in the same order.
            CalendarBean calendarBean = calendarBeanList.get(position);
            if (calendarBean.getNum() > 0) {
                // A local Calendar shadows the field, so tapping a day leaves the displayed month
                // unchanged.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateUtils.parseDate(calendarBean.getTime()));
                // The cell's time is re-formatted as yyyy-MM-dd before it goes into the request.
                requestBean.setDateStr(DateUtils.formatDate(calendar, "yyyy-MM-dd"));
                requestBean.setCityName(cityName);
                requestBean.setCityCode(cityCode);
                Intent intent = new Intent(mContext, SearchC2ActivityResultActivity.class);
                intent.putExtra("CommBean", requestBean);
                mContext.startActivity(intent);
            } else {
                ToastUtils.showToast("该天当前城市没有活动！");
            }
        }
    }
}
