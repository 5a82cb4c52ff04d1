/*
 * Shows the user's collected podcast and video items as a vertical pull-to-refresh list that loads
 * further pages as the user scrolls. Pull-to-refresh and refresh() reset paging to page 1, while
 * scrolling to the end advances pageNo. Both paths call initData, which fetches that page and
 * hands its list to showResults. showResults writes into items, the same list given to the
 * adapter, then notifies it. A tapped row opens a podcast play list or a video detail screen,
 * depending on the item's format type.
 */
package com.cyvatia.c2.mine.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.request.ProductListRequest;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.broadcast.activity.PodcastPlayListActivity;
import com.cyvatia.c2.broadcast.activity.VideoPlayDetailActivity;
import com.cyvatia.c2.broadcast.adapter.MediaListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 播客/视频列表
 */

public class MediaListCollectHolder extends BasePage implements OnHolderClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private MediaListAdapter adapter;
    private ProductListRequest request = new ProductListRequest();
    private List<ProductBean> items;
    private String userId;

    public MediaListCollectHolder(Context context, String userId) {
        super(context, R.layout.view_recycleview_refresh);
        // Binding comes first because initViews uses the bound views. userId is assigned before
        // initViews so the request set up there receives it.
        ButterKnife.bind(this, getRootView());
        this.userId = userId;
        items = new ArrayList<>();

        initViews();
    }

    private void initViews() {
        request.setShowType("2");
        request.setUserId(userId);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        adapter = new MediaListAdapter(mContext, items);
        adapter.setOnHolderClickListener(this);
        recycleView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // noMore is cleared only by refresh, so after an empty page further scrolling
                // sends no requests.
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
    }

    /**
     * Public reload from page 1, also used by pull-to-refresh; clearing noMore re-enables scroll
     * paging after the end was reached.
     */
    public void refresh() {
        hasInited = false;
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshing(true);
        // Fetches page pageNo of the collection and passes a successful response's list to
        // showResults.
        ClientApi.getMyCollect("1", "",pageNo, new ResultExtraActionAdapter<ProductResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductResult> response) {
                hasInited = true;
                showResults(response.getData().getList());
            }

            @Override
            public void onError(Throwable e, String message) {
                // Undoes the onLoadMore increment so the failed page is requested again on the
                // next scroll, e.g. page 5 fails and pageNo returns to 4.
                if (isLoadMore)
                    pageNo--;
            }

            @Override
            public void onFinish() {
                // Resets the shared isLoading flag and stops the spinner that initData started.
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * A non-empty page replaces items on a fresh load or is appended during load more. An empty
     * page during load more sets noMore and keeps the current rows. An empty fresh load clears the
     * rows and shows the no-data warning without a custom image.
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
            warnNoData(true, recycleView, null);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View clickView) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition can be -1 or stale while the adapter is updating, so the index is
        // range-checked before reading items.
        if (position >= 0 && position <= items.size() - 1) {
            ProductBean productBean = items.get(position);
            // Format type "1" opens the podcast play list, and any other value opens the video
            // detail screen. Both receive the whole item under the "CommBean" extra.
            if (productBean.getFormatType().equals("1")) {
                Intent intent = new Intent(mContext, PodcastPlayListActivity.class);
                intent.putExtra("CommBean", productBean);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, VideoPlayDetailActivity.class);
                intent.putExtra("CommBean", productBean);
                mContext.startActivity(intent);
            }
        }
    }
}
