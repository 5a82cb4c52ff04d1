/*
 * Loads comments for one target page by page into a list that has pull-to-refresh and load-more.
 * reloadFor resets paging and bumps requestSeq before calling initData, which fetches the current
 * pageNo. A response tagged with an older sequence is dropped, so a late reply for an earlier
 * target cannot overwrite the list. showComments replaces the list for the first page, appends for
 * load-more, and sets noMore when a later page comes back empty.
 */
package com.cyvatia.c2.broadcast.viewholder;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.CommentBean;
import com.cyvatia.c2._comm.entity.result.CommentResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.broadcast.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class CommentListHolder extends BasePage {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private CommentAdapter adapter;
    private List<CommentBean> comments;

    // 根据条件请求目标ID
    private String targetId = "";
    private String orderType = "";
    /**
     * Incremented by every reloadFor; each request captures it and ignores its result if it has
     * changed in the meantime.
     */
    private int requestSeq;

    public CommentListHolder(Context context, String targetId) {
        super(context, R.layout.view_recycleview_refresh);
        ButterKnife.bind(this, getRootView());

        this.targetId = targetId;
        comments = new ArrayList<>();
        setupViews();
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    private void setupViews() {
        recycleView.setBackgroundResource(R.color.white);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        adapter = new CommentAdapter(mContext, comments);
        recycleView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        reloadFor(targetId);
                    }
                });

        recycleView.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // pageNo is advanced before the request and rolled back in onError, so a
                        // failed page is requested again on the next scroll.
                        if (!noMore) {
                            isLoadMore = true;
                            pageNo++;
                            initData();
                        }
                    }
                });
    }

    public void reloadFor(String targetId) {
        this.targetId = targetId;
        requestSeq++;

        // Resetting paging makes the next response replace the list instead of appending to it,
        // and a list that had reached its end can load more again.
        hasInited = false;
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        // The spinner also shows for load-more, and onFinish hides it only for the current
        // sequence.
        swipeRefreshLayout.setRefreshing(true);
        final int seq = requestSeq;
        ClientApi.getDiscuss(
                targetId,
                orderType,
                pageNo,
                new ResultExtraActionAdapter<CommentResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommentResult> response) {
                        if (seq != requestSeq) return;
                        hasInited = true;
                        showComments(response.getData().getList());
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        // Only a failed load-more of the current sequence rolls back; a failed
                        // first page leaves pageNo at 1.
                        if (seq == requestSeq && isLoadMore) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        isLoading = false;
                        if (seq == requestSeq) swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void showComments(List list) {
        // For example, when isLoadMore is true a page of 10 is appended to the existing items. An
        // empty page instead sets noMore, which blocks further onLoadMore requests until reloadFor
        // runs.
        if (list.size() > 0) {
            if (!isLoadMore) {
                comments.clear();
            }
            comments.addAll(list);
            warnNoData(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                comments.clear();
                // 显示暂无数据
                warnNoData(true, recycleView, null);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
