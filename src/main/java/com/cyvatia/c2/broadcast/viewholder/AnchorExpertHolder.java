/*
 * Shows a paged, searchable list of users of one role, with pull-to-refresh and follow toggling.
 * search and refresh go back to page 1, and load-more moves pageNo forward. Both paths then run
 * initData, which asks ClientApi.getUserByRole for that page and passes the result to updateList.
 * The paging flags hasInited, isLoadMore, noMore and pageNo come from BasePage and are shared by
 * these paths. Tapping a row's user image opens a profile screen chosen by role. Tapping its
 * follow button flips the follow state once the server call succeeds.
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
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.UserAnchorResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.DividerItemDecoration;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.broadcast.adapter.AnchorExpertAdapter;
import com.cyvatia.c2.community.activity.ExpertHomeZoonActivity;
import com.cyvatia.c2.publish.activity.UserHomeZoonActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播、推荐专家
 */
public class AnchorExpertHolder extends BasePage
        implements OnHolderClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    private String role = "2";
    /**
     * Kept so that refresh repeats the last search. It stays empty until search is called.
     */
    private String keyword = "";
    private List<UserAnchorBean> anchorList;
    private AnchorExpertAdapter adapter;

    /**
     * bind must run before setupViews, which uses both bound views. anchorList must exist before
     * the adapter is built, because the adapter is handed this same list.
     */
    public AnchorExpertHolder(Context context, String role) {
        super(context, R.layout.view_recycleview_refresh);
        ButterKnife.bind(this, getRootView());
        this.role = role;
        anchorList = new ArrayList<>();
        setupViews();
    }

    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        adapter = new AnchorExpertAdapter(mContext, anchorList, role);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // noMore stops paging after an empty page; a refresh or new search resets it.
                if (!noMore) {
                    // isLoadMore makes updateList append rather than replace, and makes onError
                    // undo the page increment.
                    isLoadMore = true;
                    pageNo += 1;
                    initData();
                }
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Reruns the stored keyword from page 1.
        noMore = false;
        search(keyword);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // Resets all paging state for the new keyword. Because isLoadMore is false, the first page
        // replaces the list instead of being appended.
        hasInited = false;
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        // The spinner shows for every request, including load-more, and onFinish hides it again.
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getUserByRole("", role, keyword, pageNo, new ResultExtraActionAdapter<UserAnchorResult>() {
            @Override
            public void onSuccess(BaseResponse<UserAnchorResult> baseResponse) {
                hasInited = true;
                updateList(baseResponse.getData().getList());
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                // Rolls a failed load-more back. For example, if the request for page 3 fails,
                // pageNo returns to 2, so the next scroll asks for page 3 again.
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
     * A non-empty page replaces the list on first load or refresh and is appended on load-more. An
     * empty page on load-more sets noMore and shows a toast, keeping the list. An empty first page
     * clears the list and shows the empty-search image.
     */
    private void updateList(List itemList) {
        if (itemList.size() > 0) {
            if (!isLoadMore)
                anchorList.clear();
            anchorList.addAll(itemList);
            warnNoData(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                anchorList.clear();
                warnNoData(true, recycleView, R.drawable.img_empty_search, null);
            }
        }
        // One full notify covers every branch, including an unchanged list after an empty
        // load-more.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(final RecyclerView.ViewHolder holder, View v) {
        // The position is read at click time and checked against the list. It is -1 when the
        // holder has no adapter position, and it can fall outside the list after the list changes.
        final int position = holder.getAdapterPosition();
        if (position < 0 || position > anchorList.size() - 1)
            return;
        final UserAnchorBean bean = anchorList.get(position);
        switch (v.getId()) {
            case R.id.iv_user:
                // Roles "1" and "0" open the user home page; any other role, including null, opens
                // the expert home page. Both pass the bean under the "CommBean" key.
                if (role != null && (role.equals("1") || role.equals("0"))) {
                    Intent intent = new Intent(mContext, UserHomeZoonActivity.class);
                    intent.putExtra("CommBean", bean);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ExpertHomeZoonActivity.class);
                    intent.putExtra("CommBean", bean);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.tv_follow:
                // One follow call serves for both following and unfollowing. The local flag is
                // flipped only in onSuccess, based on its value before the call, and only that row
                // is redrawn.
                ClientApi.follow(bean.getUserId(), new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> baseResponse) {
                        if (bean.isFollow()) {
                            bean.setFollow(false);
                            ToastUtils.showToast("已成功取消关注");
                        } else {
                            bean.setFollow(true);
                            ToastUtils.showToast("已成功关注");
                        }
                        adapter.notifyItemChanged(position);
                    }
                });
                break;
        }
    }
}
