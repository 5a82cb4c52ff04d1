/*
 * Lists column or topic categories for the code and type given in the intent, fetched page by page
 * into a grid. Pull-to-refresh reloads the grid, and scrolling to the end extends it. initData
 * sends the request, and on success initListData either replaces or appends entries depending on
 * isLoadMore. The flags isLoading, isLoadMore and noMore and the counter pageNo are shared between
 * the refresh, load-more and response paths. Tapping an entry, or choosing a filter from the
 * title-bar popup, opens a channel or podcast list chosen by showType.
 */
package com.cyvatia.c2.broadcast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.CategoryMenuBean;
import com.cyvatia.c2._comm.entity.result.CategoryMenuResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2._comm.widget.FilterPopupWindow;
import com.cyvatia.c2.broadcast.adapter.ColumnTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题/栏目分类
 */

public class ColumnTypeActivity extends BaseActivity implements OnHolderClickListener {
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    private ColumnTypeAdapter adapter;
    /**
     * This is the same list object the adapter holds, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<CategoryMenuBean> entityList;
    /**
     * Compared with "1" and "2" to pick which activity is opened; a null extra makes those
     * comparisons throw.
     */
    private String showType;
    private String type;
    private String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back,"",R.drawable.icon_filter_title);
        showType = getIntent().getStringExtra("showType");
        type = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
        // type "2" gives the topic title and, below, a one-column grid; any other value gives the
        // category title and two columns. A missing "type" extra throws here.
        if(type.equals("2")){
            tvTitle.setText("专题列表");
        }else{
            tvTitle.setText("栏目分类");
        }
        initRecycleView();
        initData();
    }
    private void initRecycleView() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);
        entityList = new ArrayList<>();
        RecyclerView.LayoutManager manager ;
        if(type.equals("2")){
            manager = new GridLayoutManager(this,1, GridLayoutManager.VERTICAL,false);
        }else{
            manager = new GridLayoutManager(this,2, GridLayoutManager.VERTICAL,false);
        }
        recycleView.setLayoutManager(manager);
        adapter = new ColumnTypeAdapter(this, entityList);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is running is ignored rather than starting a second
                // request.
                if(isLoading){
                    return;
                }
                refresh();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(isLoading){
                    return;
                }
                // pageNo is bumped before the request and onError undoes it. So if page 3 fails,
                // pageNo returns to 2, and the next scroll asks for page 3 again.
                if(!noMore){
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
    }
    private void refresh() {
        // Resetting noMore re-enables load-more after the list had reached its end.
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        // isLoading stays true until onFinish, which blocks refresh and load-more in the meantime.
        isLoading = true;
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getColumn(code,type,pageNo,new ResultExtraActionAdapter<CategoryMenuResult>(){
            @Override
            public void onSuccess(BaseResponse<CategoryMenuResult> response) {
                initListData(response.getData().getList());
            }
            @Override
            public void onError(Throwable e, String message) {
                if(isLoadMore){
                    pageNo--;
                }
            }
            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    private void initListData(List list) {
        // For a non-empty page, a refresh replaces the list and a load-more appends to it. For an
        // empty page, a load-more marks the end and shows a toast, while a refresh clears the list
        // and shows the no-data view.
        if(list.size()>0){
            if(!isLoadMore){
                entityList.clear();
            }
            entityList.addAll(list);
            warnNoData(false,recycleView,null);
        }else{
            if(isLoadMore){
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            }else{
                entityList.clear();
                warnNoData(true,recycleView,null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // getAdapterPosition returns -1 while the holder's position is unknown, so the range check
        // stops a stale tap from indexing the list.
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= entityList.size()) {
            return;
        }
        CategoryMenuBean  bean = entityList.get(position);
        Intent intent;
        // Any showType other than "1" opens the podcast list here, while the filter popup opens
        // nothing for such values.
        if(showType.equals("1")){
            intent = new Intent(this,ChannelMoreActivity.class);
        }else{
            intent = new Intent(this,PodcastMoreActivity.class);
        }
        intent.putExtra("type",bean.getType());
        intent.putExtra("code",bean.getCode());
        startActivity(intent);
    }

    @OnClick(R.id.layout_right)
    public void onClick() {
        FilterPopupWindow window = new FilterPopupWindow(this);
        window.setFilterSelectListener(new FilterPopupWindow.FilterSelectListener() {
            @Override
            public void select(String type,String value) {
                if(type.equals("ageType")){
                    if(showType.equals("2")){
                        Intent intent = new Intent(ColumnTypeActivity.this,PodcastMoreActivity.class);
                        // Choosing "all" for age sends no ageType extra, so the opened list gets
                        // no age value; a language value is always passed on.
                        if(!value.equals("all")){
                            intent.putExtra("ageType",value);
                        }
                        startActivity(intent);
                    }else if(showType.equals("1")){
                        Intent intent = new Intent(ColumnTypeActivity.this,ChannelMoreActivity.class);
                        if(!value.equals("all")){
                            intent.putExtra("ageType",value);
                        }
                        startActivity(intent);
                    }
                }else if(type.equals("languageType")){
                    if(showType.equals("2")){
                        Intent intent = new Intent(ColumnTypeActivity.this,PodcastMoreActivity.class);
                        intent.putExtra("languageType",value);
                        startActivity(intent);
                    }else if(showType.equals("1")){
                        Intent intent = new Intent(ColumnTypeActivity.this,ChannelMoreActivity.class);
                        intent.putExtra("languageType",value);
                        startActivity(intent);
                    }
                }
            }
        });
        // Drops the popup below ivRight, shifted left by a sixth of the screen width and up by 30
        // px. For example, on a 1080 px wide screen the left shift is 180 px.
        window.showAsDropDown(ivRight,-AppConfig.screenWidth/6,-30);
    }
}
