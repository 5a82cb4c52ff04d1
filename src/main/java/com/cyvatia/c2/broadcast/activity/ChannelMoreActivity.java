/*
 * Shows a two-column grid of products fetched page by page through ClientApi.getProduct. Each
 * request carries a ProductListRequest built from the intent extras type, code, ageType and
 * languageType, plus the keyword in the search box. Pulling to refresh, clearing or emptying the
 * search box, and choosing a filter in the popup all reload from page 1; reaching the end of the
 * list loads the next page. The paging fields inherited from BaseActivity are shared with every
 * response callback, and requestSeq lets only the newest request's callbacks change them.
 * initDefaultRequest must run before initData so that the first request carries the extras.
 */
package com.cyvatia.c2.broadcast.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.request.ProductListRequest;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.EditTextListenerAdapter;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2._comm.widget.FilterPopupWindow;
import com.cyvatia.c2.broadcast.adapter.ChannelMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChannelMoreActivity extends BaseActivity implements OnHolderClickListener {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private EditText editSearch;
    private List<ProductBean> entityList;
    private ChannelMoreAdapter adapter;
    /**
     * Holds the filters sent with every request; the popup edits it in place and refresh reuses
     * it.
     */
    private ProductListRequest productListRequest = new ProductListRequest();

    private String type;
    private String code;
    private String ageType;
    private String languageType;
    /** Counts requests so only the callbacks of the latest one touch the list and paging. */
    private int requestSeq;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview_search);
        ButterKnife.bind(this);

        initTitle(R.drawable.btn_back, "频道", R.drawable.icon_filter_title);

        initDefaultRequest();

        initRecycleView();
        initData();
    }

    private void initDefaultRequest() {
        type = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
        ageType = getIntent().getStringExtra("ageType");
        languageType = getIntent().getStringExtra("languageType");

        // showType is always set to "1"; the other filters are set only when their extra is
        // non-empty, so a missing extra leaves that field of the request unchanged.
        productListRequest.setShowType("1");
        if (!StringUtils.isEmpty(type))
            productListRequest.setType(type);
        if (!StringUtils.isEmpty(code))
            productListRequest.setCode(code);
        if (!StringUtils.isEmpty(ageType))
            productListRequest.setAgeType(ageType);
        if (!StringUtils.isEmpty(languageType))
            productListRequest.setLanguageType(languageType);
    }

    private void initRecycleView() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);
        editSearch = (EditText) findViewById(R.id.tv_title_search);
        setAutoHideInput(true);
        entityList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(gridLayoutManager);
        adapter = new ChannelMoreAdapter(this, entityList);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLoading) return;
                refresh();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoading) return;
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
        initEditSearch(editSearch, new EditTextListenerAdapter() {
            @Override
            public void onCleared() {
                closeKeyboard(editSearch);
                refresh();
            }

            @Override
            public void onAfterTextChanged(Editable s) {
                if (StringUtils.isEmpty(editSearch.getText().toString())){  //搜索内容为空时，也需要刷新
                    refresh();
                }
            }
        });
    }

    private void refresh() {
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }


    @Override
    protected void initData() {
        isLoading = true;
        // Pre-incrementing gives each request its own number. For example, if a filter refresh
        // starts while page 2 is loading, seq 3 becomes current and the callbacks of seq 2 return
        // early.
        final int seq = ++requestSeq;
        final String keyword = editSearch.getText().toString().trim();
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getProduct(productListRequest,keyword,pageNo,new ResultExtraActionAdapter<ProductResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductResult> response) {
                if (seq != requestSeq) return;
                initListData(response.getData().getList());
            }

            @Override
            public void onError(Throwable t, String msg) {
                if (seq != requestSeq) return;
                // Rolls back the page bumped by onLoadMore so the next scroll retries it.
                if (isLoadMore) pageNo--;
            }
            @Override
            public void onFinish() {
                // A stale request's finish is ignored, so isLoading and the spinner stay on until
                // the newest request finishes.
                if (seq != requestSeq) return;
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Works like the home grid but also toggles the empty-state hint: it is shown only when a
     * page-1 load returns nothing and hidden whenever items arrive, while an empty load-more page
     * leaves it as it is.
     */
    private void initListData(List list) {
        if (list.size() > 0) {
            if (!isLoadMore) this.entityList.clear();
            this.entityList.addAll(list);
            warnNoData(false,recycleView,null);
        } else {
            if (isLoadMore) {
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                this.entityList.clear();
                warnNoData(true,recycleView,null);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, View view) {
    }

    @OnClick(R.id.layout_right)
    public void onClick() {
        FilterPopupWindow popupWindow = new FilterPopupWindow(this);
        popupWindow.setFilterSelectListener(new FilterPopupWindow.FilterSelectListener() {
            @Override
            public void select(String key, String value) {
                // The age and language filters exclude each other: picking one clears the other,
                // and age "all" clears both. Any other key changes nothing but still triggers the
                // refresh.
                if (key.equals("ageType")){
                    if (value.equals("all")){
                        productListRequest.setAgeType("");
                        productListRequest.setLanguageType("");
                    }else {
                        productListRequest.setAgeType(value);
                        productListRequest.setLanguageType("");
                    }
                }else if(key.equals("languageType")){
                    productListRequest.setLanguageType(value);
                    productListRequest.setAgeType("");
                }
                // Reloads page 1 with the edited request; because requestSeq moves on, a load
                // already in flight is discarded.
                refresh();
            }
        });
        // Shifts the dropdown left by a sixth of the screen width and up by 30 pixels relative to
        // ivRight.
        popupWindow.showAsDropDown(ivRight, -AppConfig.screenWidth / 6, -30);
    }
}
