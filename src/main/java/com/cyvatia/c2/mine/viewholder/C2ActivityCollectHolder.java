/*
 * Shows the user's collected activities as a single-column, pull-to-refresh list that loads
 * further pages on scroll and can be filtered by a search key. Swipe, search and scroll-to-end all
 * lead to initData, which fetches one page for pageNo and searchKey and hands its list to
 * showResults. showResults writes into items, the same list the adapter was built on, so
 * notifyDataSetChanged is enough to redraw. The paging flags pageNo, isLoadMore and noMore are
 * inherited from BasePage and shared by these callbacks, so each entry point sets them before
 * calling initData. Tapping a row opens that item's detail screen.
 */
package com.cyvatia.c2.mine.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.community.activity.PostTextDetailActivity;
import com.cyvatia.c2.mine.adapter.MineC2ActivityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动收藏
 */

public class C2ActivityCollectHolder extends BasePage implements OnHolderClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private MineC2ActivityAdapter adapter;
    private String userId;
    private List<ProductBean> items;
    private String searchKey = "";

    /**
     * ButterKnife.bind must run before initViews because initViews dereferences both bound views,
     * and items must exist before initViews hands it to the adapter.
     */
    public C2ActivityCollectHolder(Context context, String userId) {
        super(context, R.layout.view_recycleview_refresh);
        this.userId = userId;
        ButterKnife.bind(this, getRootView());
        items = new ArrayList<>();

        initViews();
    }

    private void initViews() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);

        // A grid with span count 1 lays the rows out as one column.
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        recycleView.setLayoutManager(manager);
        adapter = new MineC2ActivityAdapter(mContext, items);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After an empty page sets noMore, scrolling sends no requests until reload clears
                // it.
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
    }

    /**
     * Clears noMore so scroll paging works again, then reruns the current search from page 1.
     */
    private void reload() {
        noMore = false;
        setSearchKey(searchKey);
    }


    //按关键字从第一页重新加载
    public void setSearchKey(String key) {
        searchKey = key;
        // With isLoadMore false, showResults replaces items instead of appending to them.
        hasInited = false;
        isLoadMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshing(true);
        // Requests page pageNo filtered by searchKey; a successful response's list goes to
        // showResults.
        ClientApi.getMyCollect("3", searchKey, pageNo, new ResultExtraActionAdapter<ProductResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductResult> response) {
                hasInited = true;
                showResults(response.getData().getList());
            }

            @Override
            public void onError(Throwable e, String message) {
                // Rolls back the increment made by onLoadMore so the next scroll retries the same
                // page: from page 3 a scroll asks for 4, and on failure pageNo returns to 3. A
                // failed first-page load leaves pageNo at 1 and items unchanged.
                if (isLoadMore)
                    pageNo--;
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * A non-empty page replaces items on a fresh load and is appended during load more. An empty
     * page during load more marks the end and keeps what is shown. An empty fresh load clears the
     * list and shows the empty-search image.
     */
    private void showResults(List list) {
        if (list.size() > 0) {
            if (!isLoadMore)
                items.clear();
            items.addAll(list);

            warnNoData(false, recycleView, null);
        } else if (isLoadMore) {
            noMore = true;
            ToastUtils.showToast("没有更多数据了");
        } else {
            items.clear();
            warnNoData(true, recycleView, R.drawable.img_empty_search, null);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View clickView) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 while the adapter is updating, and a stale position can
        // run past the list, so both bounds are checked before get.
        if (position >= 0 && position <= items.size() - 1) {
            ProductBean c2ActivityBean = items.get(position);
            Intent intent = new Intent(mContext, PostTextDetailActivity.class);
            intent.putExtra("CommBean", c2ActivityBean);
            mContext.startActivity(intent);
        }
    }
}
