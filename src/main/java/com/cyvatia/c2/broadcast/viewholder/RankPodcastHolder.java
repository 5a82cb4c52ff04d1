/*
 * Lists a category's ranked podcast products in pages, with pull-to-refresh and load-more, and
 * opens a detail screen chosen by the tapped item's format. reloadCategory changes the category,
 * bumps requestSeq, resets paging and calls initData; reaching the end of the list raises pageNo
 * and calls initData again. Every callback compares its captured sequence with requestSeq, so
 * replies from an earlier category are ignored.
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
import com.cyvatia.c2.broadcast.activity.PodcastPlayListActivity;
import com.cyvatia.c2.broadcast.activity.VideoPlayDetailActivity;
import com.cyvatia.c2.broadcast.adapter.RankPodcastAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankPodcastHolder extends BasePage implements OnHolderClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    private RankPodcastAdapter adapter;
    /**
     * Starts as "1", which pull-to-refresh uses until reloadCategory supplies another id.
     */
    private String categoryId = "1";
    private List<ProductBean> productList;
    private ProductListRequest request = new ProductListRequest();
    /**
     * Incremented only by reloadCategory, so a load-more reply for the current category still
     * matches. Example: at seq 5, a category switch makes it 6 and any seq-5 reply is discarded.
     */
    private int requestSeq;

    public RankPodcastHolder(Context context) {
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
        adapter = new RankPodcastAdapter(mContext, productList);
        recycleView.setAdapter(adapter);
        // Row taps arrive at onItemClick below.
        adapter.setOnHolderClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reuses reloadCategory so a refresh also invalidates any page still in flight.
                reloadCategory(categoryId);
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

    public void reloadCategory(String categoryId) {
        this.categoryId = categoryId;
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
        // Each request keeps its own copy of the sequence for its callbacks to check.
        final int seq = requestSeq;
        // Differs from RankChannelHolder's call only in the first argument, "2", and in passing
        // categoryId.
        ClientApi.getClassifyProduct("2", categoryId, "", pageNo, new ResultExtraActionAdapter<ProductResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductResult> responseDTO) {
                if (seq != requestSeq) return;
                hasInited = true;
                showData(responseDTO.getData().getList());
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                // Restores pageNo only for the current sequence. A late failure from an old
                // category must not push the fresh pageNo of 1 down to 0.
                if (seq == requestSeq && isLoadMore) pageNo--;
            }

            @Override
            public void onFinish() {
                // An outdated reply leaves the spinner to the newer request's onFinish.
                if (seq == requestSeq) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void showData(List result) {
        // Same rules as the other holders: replace or append non-empty pages, set noMore on an
        // empty later page, and clear with the no-data warning on an empty first page.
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
        // NO_POSITION (-1) and positions past the list's end are skipped, so taps during a rebuild
        // do nothing.
        int position = viewHolder.getAdapterPosition();
        if (position >= 0 && position < productList.size()) {
            ProductBean bean = productList.get(position);
            // Items whose format type is neither "2" nor "1" open nothing.
            if (bean.getFormatType().equals("2")) { //视频
                Intent intent = new Intent(mContext, VideoPlayDetailActivity.class);
                intent.putExtra("CommBean", bean);
                mContext.startActivity(intent);
            } else if (bean.getFormatType().equals("1")) { //播客
                Intent intent = new Intent(mContext, PodcastPlayListActivity.class);
                intent.putExtra("CommBean", bean);
                mContext.startActivity(intent);
            }
        }
    }
}
