/*
 * Shows a paged, filterable list of activities and opens the detail screen for a tapped row. All
 * filters (date, province, city, store, age, sign-up and follow flags, hot sort) live in one
 * request object; each change writes into it and calls refresh, which resets paging and reloads
 * page 1 through initData. initData tags each call with a sequence number so that only the newest
 * response changes the list, page counter and spinner. Province, city and store lists are fetched
 * lazily and cached, and picking a province or city discards the cached lists below it so they are
 * fetched again for the new parent.
 */
package com.cyvatia.c2.c2activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseAdapter;
import com.cyvatia.c2._comm.base.BasePopupList;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.PopupItem;
import com.cyvatia.c2._comm.entity.bean.AreaListBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.request.C2ActivityRequest;
import com.cyvatia.c2._comm.entity.result.AreaResult;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.DensityUtils;
import com.cyvatia.c2._comm.utils.DateUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2._comm.widget.CommWheelDialog;
import com.cyvatia.c2._comm.widget.DatePickerDialog;
import com.cyvatia.c2.c2activity.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Receives row taps from the adapter through OnHolderClickListener and view clicks through
 * onClick.
 */
public class SearchC2ActivityResultActivity extends BaseActivity implements OnHolderClickListener {
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_province)
    TextView tvProvince;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_time_range)
    TextView tvTimeRange;
    @Bind(R.id.checkbox_enable)
    CheckBox checkboxEnable;
    @Bind(R.id.checkbox_follow)
    CheckBox checkboxFollow;
    @Bind(R.id.tv_sort_hot)
    TextView tvSortHot;
    @Bind(R.id.tv_sort_age)
    TextView tvSortAge;
    @Bind(R.id.tv_sort_store)
    TextView tvSortStore;


    /**
     * Wraps entityList, so the list must be changed in place and followed by notifyDataSetChanged
     * for rows to update.
     */
    private SearchResultAdapter adapter;

    /**
     * Same instance the adapter renders; never reassigned after initRecycleView.
     */
    private List<ProductBean> entityList;
    /** Counts requests so only the callbacks of the latest one touch the list and paging. */
    private int requestSeq;
    /**
     * Holds the selected day; the arrows and the date picker change it, and onDateChanged copies
     * it into the label and request.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Flips between 1 and -1 on each hot-sort tap and is sent as the sort type string.
     */
    private int sortHot = 1;
    /**
     * sortAge and sortStore are only reset to 2 and 3 when the hot sort is tapped.
     */
    private int sortAge = 2;
    private int sortStore = 3;
    private List<PopupItem>  ageItems;
    private List<AreaListBean> provinceList;
    private List<AreaListBean> cityList;
    private List<AreaListBean> storeList;

    /**
     * Wheel positions last chosen; provinceIndex is only applied when the province dialog is first
     * built, while city and store indexes are applied on every show.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int storeIndex;
    /**
     * Carries every filter into ClientApi.getActivity; comes from the "CommBean" extra or starts
     * empty.
     */
    private C2ActivityRequest c2ActivityRequest;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c2_activity_search_list);
        // Views must be bound before initDefaultRequest writes the restored filters into them.
        ButterKnife.bind(this);

        initTitle(R.drawable.btn_back, "活动列表", null);
        initDefaultRequest();
        // The list and adapter must exist before initData, whose success callback fills entityList
        // and notifies the adapter.
        initRecycleView();
        initData();
    }

    private void initDefaultRequest() {
        c2ActivityRequest = (C2ActivityRequest) getIntent().getSerializableExtra("CommBean");
        // With no "CommBean" extra, getSerializableExtra returns null and an empty request is
        // used.
        if (c2ActivityRequest == null) {
            c2ActivityRequest = new C2ActivityRequest();
        }
        if (!StringUtils.isEmpty(c2ActivityRequest.getDateStr())) {
            tvDate.setText(c2ActivityRequest.getDateStr());
            // Moves the calendar to the passed-in date so the arrows and picker start from it
            // instead of today.
            calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.parseDate(c2ActivityRequest.getDateStr()));
        }
        if (!StringUtils.isEmpty(c2ActivityRequest.getProvinceName())) {
            tvProvince.setText(c2ActivityRequest.getProvinceName());
        }
        if (!StringUtils.isEmpty(c2ActivityRequest.getCityName())) {
            tvCity.setText(c2ActivityRequest.getCityName());
        }
        // Shows the range if either end is set, joining start and end with "~".
        if (!StringUtils.isEmpty(c2ActivityRequest.getStartTime()) ||!StringUtils.isEmpty(c2ActivityRequest.getEndTime())) {
            tvTimeRange.setText(c2ActivityRequest.getStartTime() + "~" + c2ActivityRequest.getEndTime());
        }
        // Each checkbox toggle writes its flag into the request and reloads from page 1.
        checkboxEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                c2ActivityRequest.setIsSignUp(isChecked);
                refresh();
            }
        });
        checkboxFollow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                c2ActivityRequest.setIsCollect(isChecked);
                refresh();
            }
        });
    }

    private void initRecycleView() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);
        entityList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        adapter = new SearchResultAdapter(this, entityList);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a load is running is ignored instead of starting a second request.
                if (isLoading) {
                    return;
                }
                refresh();
            }
        });
        //加载更多
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoading) {
                    return;
                }

                // noMore is set once a load-more page comes back empty, and stays set until
                // refresh clears it. pageNo is raised before the request and lowered again in
                // onError if it fails.
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });

    }

    /**
     * Resets paging so the next response replaces the list rather than appending to it.
     */
    private void refresh() {
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData(){
        isLoading = true;
        // Filter changes call refresh without checking isLoading, so requests can overlap.
        // Example: page 2 is loading as seq 4 when a checkbox toggles and starts seq 5; every seq
        // 4 callback then returns early, so only seq 5 fills the list and clears the spinner and
        // isLoading.
        final int seq = ++requestSeq;
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getActivity(c2ActivityRequest,pageNo,new ResultExtraActionAdapter<ProductResult>() {

            @Override
            public void onSuccess(BaseResponse<ProductResult> response) {
                if (seq != requestSeq) return;
                // Choosing between replace, append or end-of-data is left to initListData, based
                // on isLoadMore.
                initListData(response.getData().getList());
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (seq != requestSeq) return;
                if(isLoadMore){
                    // Undoes the increment from onLoadMore so the next scroll asks for the same
                    // page again.
                    pageNo--;
                }
            }
            @Override
            public void onFinish() {
                // Only the newest request ends the loading state; an older one finishing first
                // leaves the spinner running.
                if (seq != requestSeq) return;
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void showDatePicker() {

        final DatePickerDialog datePicker = new DatePickerDialog(this);
        // Calendar.MONTH counts from 0, so 1 is added to give 1-12 (January becomes 1).
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1
                , calendar.get(Calendar.DAY_OF_MONTH), new ItemClickListener() {
            @Override
            public void onItemClick(View view, List datas, int position) {
                datePicker.dismiss();
                // Position 1 is the confirm button; any other position only closes the dialog.
                if (position == 1) {
                    calendar.setTime(DateUtils.parseDate(datePicker.getSelectedTime()));
                    onDateChanged();
                }
            }
        });
        datePicker.show();
    }

    /**
     * Handles any date change. It writes the calendar's current day to both
     * the label and the request, then refreshes.
     */
    private void onDateChanged() {
        // Formats as, for example, "2020-03-05"; the request gets the same text as the label.
        tvDate.setText(DateUtils.formatDate(calendar, "yyyy-MM-dd"));
        c2ActivityRequest.setDateStr(DateUtils.formatDate(calendar, "yyyy-MM-dd"));
        refresh();
    }

    /**
     * Four cases. A non-empty refresh replaces the list and a non-empty load-more appends to it,
     * both hiding the no-data view. An empty load-more keeps the list, sets noMore and shows a
     * toast. An empty refresh clears the list and shows the no-data view.
     */
    private void initListData(List newList) {

        if (newList.size() > 0) {
            if (!isLoadMore) {
                entityList.clear();
            }
            entityList.addAll(newList);
            warnNoData(false, recycleView,null);
        } else {
            if (isLoadMore) {
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                entityList.clear();
                warnNoData(true, recycleView,null);
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // getAdapterPosition gives -1 while the holder is not bound to a row, so out-of-range
        // positions are ignored.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition < 0 || adapterPosition > entityList.size() - 1) {
            return;
        }
        Intent intent = new Intent(this, C2ActivityDetailActivity.class);
        // The tapped bean goes to the detail screen under the same "CommBean" key this screen
        // reads its own request from.
        intent.putExtra("CommBean",entityList.get(adapterPosition));
        startActivity(intent);
    }

    @Override
    @OnClick({R.id.iv_last, R.id.tv_date, R.id.iv_next, R.id.tv_province, R.id.tv_city, R.id.tv_sort_hot,R.id.tv_sort_store,R.id.tv_sort_age})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_last:
                // Calendar is lenient, so a day of 0 rolls back into the previous month: March 1
                // becomes the last day of February.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                onDateChanged();
                break;
            case R.id.tv_date:
                showDatePicker();
                break;
            case R.id.iv_next:
                // Day 32 of January rolls forward to February 1 the same way.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                onDateChanged();
                break;
            case R.id.tv_province:
                showProvinceDialog();
                break;
            case R.id.tv_city:
                showCityDialog();
                break;
            case R.id.tv_sort_hot:
                // The first tap turns 1 into -1, sends "-1" and shows the up arrow; the next tap
                // sends "1" with the down arrow.
                sortHot = -sortHot;
                c2ActivityRequest.setSortType(String.valueOf(sortHot));
                if(sortHot>0){
                    tvSortHot.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pull_down, 0);
                }else{
                    tvSortHot.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pull_up, 0);
                }
                // The age and store sort labels are reset to their down arrows whenever the hot
                // sort changes.
                sortAge = 2;
                sortStore= 3;
                tvSortAge.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pull_down, 0);
                tvSortStore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pull_down, 0);
                refresh();
                break;
            case R.id.tv_sort_age:
                initAgePopup(view);
                break;
            case R.id.tv_sort_store:
                showStoreDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 选择省
     */
    private CommWheelDialog provinceDialog;

    /**
     * On first use the province list is fetched and this method calls itself again from onSuccess,
     * when the cached list lets it go on to the dialog. If the fetch fails, provinceList stays
     * null and the next tap tries again.
     */
    private void showProvinceDialog(){
        if(provinceList==null){
            showProgress();
            ClientApi.getArea("1", "", "",new ResultExtraActionAdapter.ErrorFinishAdapter<AreaResult>(){
                @Override
                public void onSuccess(BaseResponse<AreaResult> response) {
                    provinceList = response.getData().getList();
                    showProvinceDialog();
                }
                @Override
                public void onFinish() {
                    super.onFinish();
                    closeProgress();
                }
            });
            return;
        }
        // The dialog and its data are set up once, because the province list is never cleared once
        // loaded.
        if(provinceDialog==null){
            provinceDialog = new CommWheelDialog(this, 2);
            provinceDialog.init("选择省份", 1);
            provinceDialog.setDataList(0, provinceIndex, provinceList);
        }
        provinceDialog.show();
        // The listener is replaced on every show; the wheel reports positions through wheelSelect
        // and the buttons through onClick.
        provinceDialog.setOnWheelSelectListener(new CommWheelDialog.OnWheelSelectListener() {
            @Override
            public void wheelSelect(int wheel, int position) {
                if(wheel==0){
                    provinceIndex = position;
                }
            }

            @Override
            public void onClick(View view, int position) {
                provinceDialog.dismiss();
                // Position 1 confirms. The city and store lists are dropped, and the city is
                // cleared from the request and label, so the next city or store dialog fetches
                // lists for the new province.
                if(position==1){
                    c2ActivityRequest.setProvinceCode(provinceList.get(provinceIndex).getCode());
                    c2ActivityRequest.setProvinceName(provinceList.get(provinceIndex).getName());
                    tvProvince.setText(provinceList.get(provinceIndex).getName());
                    //清空已选城市和店铺
                    cityList = null;
                    cityIndex = 0;
                    storeList = null;
                    c2ActivityRequest.setCityCode("");
                    c2ActivityRequest.setCityName("");
                    c2ActivityRequest.setStoreId("");
                    tvCity.setText("");
                    refresh();
                }
            }
        });
    }

    /**
     * 选择城市
     */
    private CommWheelDialog cityDialog;
    private void showCityDialog() {
        // Cities are fetched by province code, so a province must be picked first.
        if(StringUtils.isEmpty(c2ActivityRequest.getProvinceCode())){
            ToastUtils.showToast("请先选择省份");
            return;
        }
        if(cityList==null){
            showProgress();
            ClientApi.getArea("", c2ActivityRequest.getProvinceCode(), "",new ResultExtraActionAdapter.ErrorFinishAdapter<AreaResult>(){
                @Override
                public void onSuccess(BaseResponse<AreaResult> response) {
                    cityList = response.getData().getList();
                    showCityDialog();
                }
                @Override
                public void onFinish() {
                    super.onFinish();
                    closeProgress();
                }
            });
            return;
        }
        if(cityDialog==null){
            cityDialog = new CommWheelDialog(this, 2);
            cityDialog.init("选择城市", 1);
        }
        // Data is set on every show, unlike the province dialog, because cityList is replaced
        // after each province change.
        cityDialog.setDataList(0, cityIndex, cityList);
        cityDialog.show();
        cityDialog.setOnWheelSelectListener(new CommWheelDialog.OnWheelSelectListener() {
            @Override
            public void wheelSelect(int wheel, int position) {
                if(wheel==0){
                    cityIndex = position;
                }
            }
            @Override
            public void onClick(View view, int position) {
                cityDialog.dismiss();
                if(position==1){
                    c2ActivityRequest.setCityCode(cityList.get(cityIndex).getCode());
                    c2ActivityRequest.setCityName(cityList.get(cityIndex).getName());
                    tvCity.setText(cityList.get(cityIndex).getName());

                    //清空已选店铺
                    storeList = null;
                    c2ActivityRequest.setStoreId("");
                    refresh();
                }
            }
        });
    }


    /**
     * 选择门店
     */
    private CommWheelDialog storeDialog;
    private void showStoreDialog() {
        // The store lookup needs both province and city codes, so a city must be picked first.
        if(StringUtils.isEmpty(c2ActivityRequest.getCityCode())){
            ToastUtils.showToast("请先选择店铺所在城市");
            return;
        }
        if(storeList==null){
            showProgress();
            ClientApi.getArea("", c2ActivityRequest.getProvinceCode(), c2ActivityRequest.getCityCode(),new ResultExtraActionAdapter.ErrorFinishAdapter<AreaResult>(){
                @Override
                public void onSuccess(BaseResponse<AreaResult> response) {
                    storeList = response.getData().getList();
                    showStoreDialog();
                }
                @Override
                public void onFinish() {
                    super.onFinish();
                    closeProgress();
                }
            });
            return;
        }
        if(storeDialog==null){
            storeDialog = new CommWheelDialog(this, 2);
            storeDialog.init("选择店铺", 1);
        }
        // storeIndex is not reset when storeList is replaced, so it can point past the end of a
        // shorter new list.
        storeDialog.setDataList(0, storeIndex, storeList);
        storeDialog.show();
        storeDialog.setOnWheelSelectListener(new CommWheelDialog.OnWheelSelectListener() {
            @Override
            public void wheelSelect(int wheel, int position) {
                if(wheel==0){
                    storeIndex = position;
                }
            }
            @Override
            public void onClick(View view, int position) {
                storeDialog.dismiss();
                // This size check covers that case; an out-of-range index closes the dialog
                // without changing the request.
                if(position==1&&storeIndex<storeList.size()){
                    c2ActivityRequest.setStoreId(storeList.get(storeIndex).getCode());
                    refresh();
                }
            }
        });
    }




    /**
     * Lists the age options in the popup, reading ageItems directly, so it must only be used after
     * initAgePopup has filled that list.
     */
    private class AgePopupAdapter extends BaseAdapter{
        int itemHeight;
        private AbsListView.LayoutParams itemParams ;

        AgePopupAdapter(Context context) {
            super(context);
            itemHeight=mContext.getResources().getDimensionPixelSize(R.dimen.popup_item_height);
            itemParams = new AbsListView.LayoutParams(AppConfig.screenWidth,itemHeight);
        }

        @Override
        public int getCount() {
            return ageItems.size();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PopupItem popupItem = ageItems.get(position);
            // A new row is inflated on each call, and every row gets the full screen width and the
            // popup_item_height dimension as its height.
            convertView = mLayoutInflater.inflate(R.layout.item_popup_age_list, null);
            CheckBox ageCheckBox = (CheckBox) convertView.findViewById(R.id.age_checkBox);
            TextView textView = (TextView) convertView.findViewById(R.id.tv_item_text);
            textView.setText(popupItem.getText());
            ageCheckBox.setChecked(popupItem.isSelected());
            convertView.setLayoutParams(itemParams);
            return convertView;
        }
    }


    private BasePopupList agePopupList;
    private AgePopupAdapter agePopupAdapter;

    /**
     * 年龄排序
     */
    private void initAgePopup(View view) {

        // The popup, its items and the confirm footer are built once; selections stay on the
        // PopupItem objects between shows.
        if(agePopupList==null){
            int itemHeight=getResources().getDimensionPixelSize(R.dimen.popup_item_height);
            ageItems= new ArrayList<>();
            ageItems.add(new PopupItem(0, Constant.babyAgeOptions[0]));
            ageItems.add(new PopupItem(0, Constant.babyAgeOptions[1]));
            ageItems.add(new PopupItem(0, Constant.babyAgeOptions[2]));
            ageItems.add(new PopupItem(0, Constant.babyAgeOptions[3]));
            ageItems.add(new PopupItem(0, Constant.babyAgeOptions[4]));
            agePopupList = new BasePopupList(this, 0xffeeeeee);
            agePopupAdapter = new AgePopupAdapter(this);
            Button button = new Button(this);
            button.setText("确定");
            button.setTextColor(getResources().getColor(R.color.black_666));
            agePopupList.addFooterView(button, (int) DensityUtils.dpToPx(this,50));
            agePopupList.init(AppConfig.screenWidth/3, itemHeight, ageItems, agePopupAdapter);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a 1-based, comma-separated list of the checked rows: rows 0 and 2
                    // checked give "1,3". If nothing is checked, nothing is appended.
                    StringBuilder sb = new StringBuilder();
                    for(int i=0;i< ageItems.size();i++){
                        if(ageItems.get(i).isSelected()){
                            sb.append(i+1).append(",");
                        }
                    }
                    String selectedAge = sb.toString();
                    //将结尾的","去掉
                    if(selectedAge.endsWith(",")){
                        selectedAge = selectedAge.substring(0,selectedAge.length()-1);
                    }
                    c2ActivityRequest.setAgeType(selectedAge);
                    refresh();
                    agePopupList.dismiss();
                }
            });
        }
        // A tap toggles that row's check without sending anything; the request changes only when
        // the footer button is pressed. Positions at or past the item count, such as the footer
        // row, are ignored.
        agePopupList.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, List datas, int position) {
                if(position>= ageItems.size()){
                    return;
                }
                boolean isSelected = ageItems.get(position).isSelected();
                ageItems.get(position).setSelected(!isSelected);
                agePopupAdapter.notifyDataSetChanged();
            }
        });
        // Shown below the tapped sort label, shifted left by one twentieth of the screen width.
        agePopupList.showAsDropDown(view, -AppConfig.screenWidth/20, 0);

    }





}
