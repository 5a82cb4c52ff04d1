/*
 * Shows a paged, refreshable ranking of products for one channel, and opens
 * ChannelPlayDetailActivity for a tapped row. reloadChannel switches the channel, resets paging
 * and loads page one, while scrolling to the end loads the next page through initData. requestSeq
 * ties each reply to the reload it belongs to, so pages from a previous channel never reach
 * productList or pageNo.
 */
package com.cyvatia.c2.broadcast.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.request.ProductListRequest;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.DividerItemDecoration;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.broadcast.activity.ChannelPlayDetailActivity;
import com.cyvatia.c2.broadcast.adapter.RankChannelAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankChannelHolder extends BasePage implements OnHolderClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    private RankChannelAdapter adapter;
    /**
     * Defaults to "1", so a pull-to-refresh before any reloadChannel call reloads that channel.
     */
    private String channelId = "1";
    private List<ProductBean> productList;
    private ProductListRequest request = new ProductListRequest();
    /**
     * Only reloadChannel increments this, and load-more keeps the value, so load-more replies
     * still count. Example: with seq 3 in flight for channel A, reloadChannel(B) raises it to 4;
     * A's reply then sees 3 != 4 and is ignored.
     */
    private int requestSeq;

    public RankChannelHolder(Context context) {
        super(context, R.layout.view_recycleview_refresh);
        ButterKnife.bind(this, getRootView());

        productList = new ArrayList<>();
        setupViews();
    }

    private void setupViews() {
        request.setShowType("2");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        adapter = new RankChannelAdapter(mContext, productList);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing goes through reloadChannel, so it also drops any older page still in
                // flight.
                reloadChannel(channelId);
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
    }

    public void reloadChannel(String channelId) {
        this.channelId = channelId;
        requestSeq++;
        hasInited = false;
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshing(true);
        // Captured once per call, so every callback compares against the sequence in force when
        // its request was sent.
        final int seq = requestSeq;
        ClientApi.getClassifyProduct("1",
                channelId, "", pageNo, new ResultExtraActionAdapter<ProductResult>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductResult> responseDTO) {
                        if (seq != requestSeq) return;
                        hasInited = true;
                        showData(responseDTO.getData().getList());
                    }

                    @Override
                    public void onError(Throwable throwable, String errorMsg) {
                        // A stale failure must not decrement pageNo, because reloadChannel has
                        // already reset it to 1 for the newer request.
                        if (seq == requestSeq && isLoadMore) pageNo--;
                    }

                    @Override
                    public void onFinish() {
                        // A stale request leaves the spinner alone; the newer request turns it off
                        // in its own onFinish.
                        if (seq == requestSeq) swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void showData(List result) {
        // Replace on a first load and append on load-more. An empty later page sets noMore and
        // shows a toast, and an empty first page clears the list and shows the no-data warning.
        if (result.size() > 0) {
            if (!isLoadMore) {
                productList.clear();
            }
            productList.addAll(result);
            warnNoData(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                productList.clear();
                warnNoData(true, recycleView, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        // getAdapterPosition returns NO_POSITION (-1) while the list is being rebuilt, so the
        // range check drops such taps instead of indexing out of bounds.
        int position = viewHolder.getAdapterPosition();
        if (position >= 0 && position < productList.size()) {
            Intent intent = new Intent(mContext, ChannelPlayDetailActivity.class);
            intent.putExtra("CommBean", productList.get(position));
            mContext.startActivity(intent);
        }
    }
}
