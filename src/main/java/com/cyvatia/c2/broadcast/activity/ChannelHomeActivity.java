/*
 * Shows a two-column grid of products loaded page by page from ClientApi.getClassifyProduct and
 * filtered by the keyword in the title search box; the same adapter also receives a category
 * header and an anchor list. Pulling to refresh, clearing the search box or emptying it calls
 * refresh, which resets paging to page 1; scrolling to the end bumps pageNo and loads the next
 * page. The inherited fields isLoading, isLoadMore, noMore and pageNo are shared by these paths:
 * isLoading blocks pull and scroll loads until the product request finishes, and isLoadMore
 * decides whether results replace entityList or extend it. The filter button opens a popup whose
 * choice launches ChannelMoreActivity.
 */
package com.cyvatia.c2.broadcast.activity;

import android.content.Intent;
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
import com.cyvatia.c2.broadcast.adapter.ChannelHomeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChannelHomeActivity extends BaseActivity implements OnHolderClickListener {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private EditText editSearch;
    private List<ProductBean> entityList;
    private ChannelHomeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview_search);
        ButterKnife.bind(this);

        initTitle(R.drawable.btn_back,"频道",R.drawable.icon_filter_title);
        initRecycleView();
        initData();
    }

    private void initRecycleView() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);
        editSearch = (EditText) findViewById(R.id.tv_title_search);
        setAutoHideInput(true);
        // The adapter is given this same list, so the activity changes it in place and calls
        // notifyDataSetChanged instead of replacing it.
        entityList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(gridLayoutManager);
        adapter = new ChannelHomeAdapter(this, entityList);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignores the pull while a request is running; the spinner is turned off in
                // onFinish.
                if (isLoading) return;
                refresh();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoading) return;
                // pageNo is bumped before the request so that initData fetches the next page, and
                // onError rolls it back if that load fails. After a load-more page comes back
                // empty, noMore stops further attempts until refresh.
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
                if (StringUtils.isEmpty(editSearch.getText().toString())){  //搜索内容为空时，也需要刷新。
                    refresh();
                }
            }
        });
    }

    /**
     * Switches back to replace mode on page 1 and clears noMore so that loading more works again;
     * for example, after pages 1 to 3 have loaded, refresh fetches page 1 and replaces the whole
     * list.
     */
    private void refresh() {
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }


    @Override
    protected void initData() {
        // Set before the request and cleared only in the product request's onFinish; this flag
        // gates both refresh and load more.
        isLoading = true;
        // The keyword is read on each call, so every page request uses whatever text is in the box
        // at that moment.
        final String keyword = editSearch.getText().toString().trim();
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getClassifyProduct("1","2",keyword,pageNo,new ResultExtraActionAdapter<ProductResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductResult> response) {
                initListData(response.getData().getList());
            }

            @Override
            public void onError(Throwable t, String msg) {
                // A failed next-page load undoes the increment made in onLoadMore (for example, 3
                // goes back to 2), so the next scroll retries the same page.
                if (isLoadMore) pageNo--;
            }

            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // The category and anchor requests run on every initData call, load more included, and
        // only feed the adapter; they touch neither isLoading nor the spinner.
        ClientApi.getCategory("1", new ResultExtraActionAdapter.ErrorFinishAdapter<CategoryMenuResult>() {
            @Override
            public void onSuccess(BaseResponse<CategoryMenuResult> response) {
                adapter.setHeaderCategory(response.getData().getList());
            }
        });
        ClientApi.getUserByRole("1","1", "",  1, new ResultExtraActionAdapter.ErrorFinishAdapter<UserAnchorResult>() {
            @Override
            public void onSuccess(BaseResponse<UserAnchorResult> response) {
                adapter.setAnchorList(response.getData().getList());
            }
        });
    }

    /**
     * A non-empty result replaces the list on page 1 and is appended on load more. An empty result
     * on load more sets noMore and shows a toast; on page 1 it clears the list so the grid goes
     * blank.
     */
    private void initListData(List list) {
        if (list.size()>0){
            if (!isLoadMore) this.entityList.clear();
            this.entityList.addAll(list);
        }else {
            if (isLoadMore){
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            }else this.entityList.clear();
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, View view) {
    }

    /**
     * Each tap builds a new popup. An ageType choice opens ChannelMoreActivity with the age extra
     * unless the value is "all", and a languageType choice always passes its value along.
     */
    @OnClick(R.id.layout_right)
    public void onClick() {
        FilterPopupWindow popupWindow = new FilterPopupWindow(this);
        popupWindow.setFilterSelectListener(new FilterPopupWindow.FilterSelectListener() {
            @Override
            public void select(String key, String value) {
                if (key.equals("ageType")){
                    Intent intent = new Intent(ChannelHomeActivity.this, ChannelMoreActivity.class);
                    if (!value.equals("all"))
                        intent.putExtra("ageType",value);
                    startActivity(intent);
                }else if(key.equals("languageType")){
                    Intent intent = new Intent(ChannelHomeActivity.this, ChannelMoreActivity.class);
                    intent.putExtra("languageType",value);
                    startActivity(intent);
                }
            }
        });
        // Shifts the dropdown left by a sixth of the screen width and up by 30 pixels relative to
        // ivRight.
        popupWindow.showAsDropDown(ivRight, -AppConfig.screenWidth/6, -30);
    }
}
