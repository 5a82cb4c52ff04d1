/*
 * Shows a paged, pull-to-refresh list of users, fetched by type and user id, and handles taps on
 * each row. Refresh and load-more work through a page counter plus flags. reload resets to page 1,
 * load-more moves pageNo forward, and handleResult either replaces or extends the fans list that
 * the adapter shares. Tapping a row's avatar opens that user's home screen. Tapping its follow
 * button calls the follow endpoint, then flips the row's flag locally and redraws only that row.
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
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.request.ProductListRequest;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.UserAnchorResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.DividerItemDecoration;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.mine.adapter.FollowFansAdapter;
import com.cyvatia.c2.publish.activity.UserHomeZoonActivity;

import java.util.ArrayList;
import java.util.List;

public class UserFansHolder extends BasePage implements OnHolderClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private String type;
    private String userId;
    private FollowFansAdapter adapter;
    private ProductListRequest request = new ProductListRequest();

    private List<UserAnchorBean> fans;


    public UserFansHolder(Context context, String type, String userId) {
        super(context, R.layout.view_recycleview_refresh);
        ButterKnife.bind(this, getRootView());
        this.type = type;
        this.userId = userId;
        fans = new ArrayList<>();
        initView();
    }

    private void initView() {
        request.setShowType("2");
        request.setUserId(userId);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new DividerItemDecoration(mContext,1));
        adapter = new FollowFansAdapter(mContext, fans,type);
        recycleView.setAdapter(adapter);

        // The holder is its own click listener, so row taps come back to onItemClick.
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
                //如果没有更多数据了,则返回
                if (noMore) return;
                isLoadMore = true;
                // Moved forward before fetching; onError undoes this if the request fails.
                pageNo++;
                initData();
            }
        });

    }

    public void reload() {
        hasInited = false;
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        // The spinner shows for first, pulled and load-more fetches alike, and onFinish hides it
        // again.
        swipeRefreshLayout.setRefreshing(true);
        // An empty user id lists the logged-in user's own fans or follows.
        ClientApi.getFans(type, userId, pageNo, new com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter<UserAnchorResult>() {
            @Override
            public void onSuccess(BaseResponse<UserAnchorResult> response) {
                hasInited = true;
                handleResult(response.getData().getList());
            }

            @Override
            public void onError(Throwable throwable, String message) {
                // Rolling back only on load-more keeps pageNo on the last page that loaded, so the
                // next scroll retries the failed one.
                if (isLoadMore) pageNo--;
            }

            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });


    }

    private void handleResult(List result) {
        // A non-empty result replaces the list on a reload and extends it on load-more. An empty
        // reload clears the list and shows the empty-state view.
        if (result.size() > 0) {
            if (!isLoadMore)
                fans.clear();

            fans.addAll(result);
            warnNoData(false, recycleView,null);
        } else {//没有数据了
            if (isLoadMore) {//分页
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                fans.clear();
                warnNoData(true, recycleView,null);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // The adapter position is -1 when the row is no longer bound, and the list may be shorter
        // than the position, so both out-of-range cases are ignored.
        int pos = holder.getAdapterPosition();
        if (pos < 0 || pos > fans.size() - 1) return;

        // Declared final so the follow callback, which runs later, can still update this bean.
        final UserAnchorBean anchor = fans.get(pos);
        switch (view.getId()) {
            case R.id.iv_user://头像
                Intent intent = new Intent(mContext, UserHomeZoonActivity.class);
                intent.putExtra("userId", anchor.getUserId());
                mContext.startActivity(intent);
                break;
            case R.id.iv_fans_follow://关注|取消关注
                // Captured now because the callback runs later and redraws only this row with
                // notifyItemChanged.
                final int position = pos;
                // Only onSuccess is overridden, so the row's flags and toast change only when the
                // follow call succeeds.
                ClientApi.follow(anchor.getUserId(), new com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        // With type "1" a success toggles the mutual flag; any other type toggles
                        // the follow flag.
                        if (type.equals("1")) {//关注
                            if (anchor.isMutual()) {
                                anchor.setMutual(false);
                                ToastUtils.showToast("已成功取消关注");
                            } else {
                                anchor.setMutual(true);
                                ToastUtils.showToast("已成功关注");
                            }
                        } else {//粉丝
                            // An empty follow value is handled as an unfollow: follow is set to
                            // false and the unfollow toast shows.
                            if (StringUtils.isEmpty(anchor.getIsFollow())) {
                                anchor.setFollow(false);
                                ToastUtils.showToast("已成功取消关注");
                            } else {
                                // Example: a fan shown as followed (true) becomes false after a
                                // successful call, and a later tap sets it back to true.
                                if (anchor.isFollow()) {
                                    anchor.setFollow(false);
                                    ToastUtils.showToast("已成功取消关注");
                                } else {
                                    anchor.setFollow(true);
                                    ToastUtils.showToast("已成功关注");
                                }
                            }
                        }

                        adapter.notifyItemChanged(position);
                    }
                });
                break;
        }
    }
}
