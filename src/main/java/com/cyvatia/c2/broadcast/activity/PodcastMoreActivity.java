/*
 * Shows a searchable, pageable product list whose filters come from intent extras and from a
 * filter popup. initDefaultRequest copies the type, code, ageType and languageType extras into a
 * ProductListRequest that every fetch reuses. initRecycleView wires refresh, load-more and search
 * to refresh or initData. initData sends that request with the trimmed search text and pageNo, and
 * each callback first compares its sequence number with requestSeq so that a reply to a superseded
 * request is dropped. initListData then replaces or appends items and toggles the empty-state
 * warning, and picking a filter edits the shared request and reloads from page 1.
 */
package com.cyvatia.c2.broadcast.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cyvatia.c2.broadcast.adapter.PodcastMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class PodcastMoreActivity extends BaseActivity  implements OnHolderClickListener {


    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    private PodcastMoreAdapter adapter;
    private List<ProductBean> entityList;

    private EditText editSearch;

    /**
     * Filter state shared by every fetch. The popup's choices change it in place, so later pages
     * keep the same filters.
     */
    private ProductListRequest productListRequest = new ProductListRequest();
    private String type,code,ageType,languageType;
    /** Counts requests so only the callbacks of the latest one touch the list and paging. */
    private int requestSeq;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview_search);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back,"播客",R.drawable.icon_filter_title);
        // initDefaultRequest has to run before initData so that the first fetch already carries
        // the intent's filters.
        initDefaultRequest();
        initRecycleView();
        initData();
    }

    private void initDefaultRequest() {
        type = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
        ageType = getIntent().getStringExtra("ageType");
        languageType = getIntent().getStringExtra("languageType");

        productListRequest.setShowType("2");

        // An extra that is missing or empty leaves the matching request field untouched, while
        // showType is always set to "2".
        if(!StringUtils.isEmpty(type)){
            productListRequest.setType(type);
        }
        if(!StringUtils.isEmpty(code)){
            productListRequest.setCode(code);
        }
        if(!StringUtils.isEmpty(ageType)){
            productListRequest.setAgeType(ageType);
        }
        if(!StringUtils.isEmpty(languageType)){
            productListRequest.setLanguageType(languageType);
        }


    }

    private void initRecycleView() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);

        editSearch = (EditText)findViewById(R.id.tv_title_search);
        setAutoHideInput(true);

        entityList = new ArrayList<ProductBean>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        adapter = new PodcastMoreAdapter(this,entityList);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(isLoading){
                    return;
                }
                refresh();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // This guard keeps load-more from overlapping a fetch, but a filter change or a
                // cleared search calls refresh without checking isLoading, so two requests can
                // still overlap.
                if(isLoading){
                    return;
                }
                if(noMore){
                    return;
                }else{
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });


        initEditSearch(editSearch,new EditTextListenerAdapter(){
            @Override
            public void onCleared() {
                closeKeyboard(editSearch);
                refresh();
            }

            @Override
            public void onAfterTextChanged(Editable s) {
                if(StringUtils.isEmpty(editSearch.getText().toString())){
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
        // For example, a filter change starts request 5 while request 4 is pending; when 4
        // returns, 4 is not equal to 5, so its items, page rollback and onFinish are all ignored.
        final int seq = ++requestSeq;

        String searchStr = editSearch.getText().toString().trim();

        swipeRefreshLayout.setRefreshing(true);

        ClientApi.getProduct(productListRequest,searchStr,pageNo, new com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter<ProductResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductResult> response) {
                if (seq != requestSeq) return;
                initListData(response.getData().getList());
            }

            @Override
            public void onError(Throwable e, String code) {
                if (seq != requestSeq) return;
                if(isLoadMore){
                    // Moves back from the page that onLoadMore advanced to, so the next scroll
                    // retries it.
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                // Because a stale request returns here too, isLoading and the spinner stay on
                // until the newest request finishes.
                if (seq != requestSeq) return;
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Besides replacing or appending, this sets the no-data warning. The warning is shown only
     * when a first-page fetch comes back empty and is hidden whenever items arrive. An empty
     * load-more keeps both the items and the warning as they were, and sets noMore.
     */
    private void initListData(List list) {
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
    public void onItemClick(RecyclerView.ViewHolder holder, View v) {

    }

    @OnClick(R.id.layout_right)
    public void onClick() {

        FilterPopupWindow filterPopupWindow = new FilterPopupWindow(this);
        filterPopupWindow.setFilterSelectListener(new FilterPopupWindow.FilterSelectListener() {
            @Override
            public void select(String type, String value) {

                // Age and language filters exclude each other: picking one clears the other, and
                // "all" clears both. Any other type leaves the request unchanged but still
                // reloads.
                if(type.equals("ageType")){
                    if(value.equals("all")){
                        productListRequest.setAgeType("");
                        productListRequest.setLanguageType("");
                    }else{
                        productListRequest.setAgeType(value);
                        productListRequest.setLanguageType("");
                    }
                }else if(type.equals("languageType")){
                    productListRequest.setLanguageType(value);
                    productListRequest.setAgeType("");

                }

               // Restarts from page 1 with noMore and isLoadMore reset, so the new filters replace
               // the list instead of appending to it.
               refresh();



            }
        });
        // Places the popup below ivRight, shifted left by a sixth of the screen width and up by 30
        // pixels.
        filterPopupWindow.showAsDropDown(ivRight,- AppConfig.screenWidth /6,-30);
    }
}
