/*
 * Shows a searchable, pageable list of products fetched with ClientApi.getClassifyProduct,
 * together with header categories and an anchor list that are handed to the adapter. onCreate sets
 * up the list, pull-to-refresh, load-more and the search box, then calls initData. refresh resets
 * paging to page 1, and load-more increments pageNo before calling initData. The isLoading,
 * isLoadMore, noMore and pageNo flags are shared between these listeners and the request
 * callbacks, and initListData reads them to decide whether to replace or append items. The filter
 * button opens a popup whose choice starts PodcastMoreActivity with the picked filter as an extra.
 */
package com.cyvatia.c2.broadcast.activity;

import android.content.Intent;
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
import com.cyvatia.c2._comm.entity.result.CategoryMenuResult;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.entity.result.UserAnchorResult;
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
import com.cyvatia.c2.broadcast.adapter.PodcastHomeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PodcastHomeActivity extends BaseActivity  implements OnHolderClickListener {


    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    private PodcastHomeAdapter adapter;
    /**
     * Backing list handed to the adapter. It is assigned only in initRecycleView and is then
     * changed in place, so the adapter always sees the same instance.
     */
    private List<ProductBean> entityList;

    private EditText editSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview_search);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back,"会员播客",R.drawable.icon_filter_title);
        // initRecycleView has to run before initData, because initData reads editSearch and its
        // callbacks use adapter and entityList.
        initRecycleView();
        initData();
    }



    private void initRecycleView() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);

        editSearch = (EditText)findViewById(R.id.tv_title_search);
        setAutoHideInput(true);

        entityList = new ArrayList<ProductBean>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        adapter = new PodcastHomeAdapter(this,entityList);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made while a request is in flight is ignored, and the spinner is then
                // turned off by that request's onFinish.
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
                if(noMore){
                    return;
                }else{
                    // For example, on page 2 with noMore false, a scroll sets isLoadMore and moves
                    // pageNo to 3 before fetching; if that fetch fails, onError moves it back to
                    // 2.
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
                // Reloads the first page only when the box becomes empty, such as after the query
                // is deleted by hand; typing non-empty text does not fetch anything from here.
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
        // isLoading is cleared only in the product request's onFinish, and the category and anchor
        // requests never touch it.
        isLoading = true;

        // The query is trimmed, so text made only of spaces is sent as an empty search.
        String searchStr = editSearch.getText().toString().trim();

        swipeRefreshLayout.setRefreshing(true);

        ClientApi.getClassifyProduct("2","2",searchStr,pageNo, new com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter<ProductResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductResult> response) {
                initListData(response.getData().getList());
            }

            @Override
            public void onError(Throwable e, String code) {
                if(isLoadMore){
                    // Undoes the increment made by onLoadMore so that the same page is requested
                    // again next time; a failed refresh leaves pageNo at 1.
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Header categories and anchors are fetched again on every initData call, including each
        // load-more page.
        ClientApi.getCategory("2",new com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter.ErrorFinishAdapter<CategoryMenuResult>(){
            @Override
            public void onSuccess(BaseResponse<CategoryMenuResult> response) {

                adapter.setHeaderCategory(response.getData().getList());

            }

        });

        ClientApi.getUserByRole("1","0","",1,new com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter.ErrorFinishAdapter<UserAnchorResult>(){
            @Override
            public void onSuccess(BaseResponse<UserAnchorResult> response) {
                adapter.setAnchorList(response.getData().getList());

            }
        });



    }

    /**
     * A non-empty first page replaces the items and a non-empty later page appends them, so 10
     * items followed by a load-more returning 10 gives 20. An empty first page clears the list. An
     * empty later page keeps the items, sets noMore so onLoadMore stops, and shows a toast.
     */
    private void initListData(List list) {
        if(list.size()>0){
            if(!isLoadMore){
                entityList.clear();
            }
            entityList.addAll(list);
        }else{
            if(isLoadMore){
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            }else{
                entityList.clear();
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
                // Choosing "all" for ageType starts PodcastMoreActivity without an age extra. A
                // languageType value is always passed as chosen, and any other type does nothing.
                if(type.equals("ageType")){
                    Intent i = new Intent(PodcastHomeActivity.this,PodcastMoreActivity.class);
                    if(!value.equals("all")){
                        i.putExtra("ageType",value);
                    }
                    startActivity(i);

                }else if(type.equals("languageType")){
                    Intent i = new Intent(PodcastHomeActivity.this,PodcastMoreActivity.class);
                    i.putExtra("languageType",value);
                    startActivity(i);
                }
            }
        });
        // Places the popup below ivRight, shifted left by a sixth of the screen width and up by 30
        // pixels.
        filterPopupWindow.showAsDropDown(ivRight,- AppConfig.screenWidth /6,-30);
    }
}
