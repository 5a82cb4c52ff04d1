/*
 * Shows one paged goods list in a pull-to-refresh RecyclerView and opens a detail screen when an
 * item is tapped. Pull-to-refresh and scroll-to-end both lead to initData, which picks a request
 * by type and hands each page to showData. There goodsList is replaced or extended, and then the
 * adapter is notified. Paging uses state inherited from BasePage, such as pageNo, isLoadMore and
 * noMore, which refresh resets and the callbacks adjust.
 */
package com.cyvatia.c2.commodity.viewholder;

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
import com.cyvatia.c2._comm.entity.bean.GoodsBean;
import com.cyvatia.c2._comm.entity.result.GoodsResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.DividerItemDecoration;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.commodity.activity.GoodsDetailActivity;
import com.cyvatia.c2.commodity.adapter.GoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsListHolder extends BasePage implements OnHolderClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private GoodsAdapter adapter;
    private List<GoodsBean> goodsList;
    /**
     * Chooses the request in initData and is the fallback type sent to the detail screen.
     */
    private String type;

    public GoodsListHolder(Context context, String type) {
        super(context, R.layout.view_recycleview_refresh);
        // Binding must come before initView, which uses recycleView and swipeRefreshLayout
        // straight away.
        ButterKnife.bind(this, getRootView());
        this.type = type;
        // Created before initView so the adapter receives it; showData later changes it in place.
        goodsList = new ArrayList<>();
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL));
        adapter = new GoodsAdapter(mContext, goodsList, type);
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
                // Once noMore is set, scroll-to-end does nothing until refresh. The page is bumped
                // before the request and onError undoes it: failing on page 3 leaves pageNo at 2,
                // so the next scroll retries page 3.
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });

    }

    /**
     * Resets paging so the next response replaces the list from page 1 instead of appending, and
     * lets load-more run again.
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
        // The spinner shows for load-more requests too, and onFinish hides it.
        swipeRefreshLayout.setRefreshing(true);
        // Type "5" fetches from getExchange with only a page number; any other type calls
        // getCommodity with the type and an empty second argument.
        if (type.equals("5")) {
            ClientApi.getExchange(pageNo, new ResultExtraActionAdapter<GoodsResult>() {
                @Override
                public void onSuccess(BaseResponse<GoodsResult> response) {
                    hasInited = true;
                    showData(response.getData().getList());
                }

                @Override
                public void onError(Throwable e, String msg) {
                    // Only a load-more failure rolls back pageNo; a failed refresh stays on page 1
                    // and keeps the old list.
                    if (isLoadMore) {
                        pageNo--;
                    }
                }

                @Override
                public void onFinish() {
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                }
            });

        } else if (type.equals("2")) {
            ClientApi.getCommodity(type, "", pageNo, new ResultExtraActionAdapter<GoodsResult>() {
                @Override
                public void onSuccess(BaseResponse<GoodsResult> response) {
                    hasInited = true;
                    showData(response.getData().getList());
                }

                @Override
                public void onError(Throwable e, String msg) {
                    if (isLoadMore) {
                        pageNo--;
                    }
                }

                @Override
                public void onFinish() {
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            ClientApi.getCommodity(type, "", pageNo, new ResultExtraActionAdapter<GoodsResult>() {
                @Override
                public void onSuccess(BaseResponse<GoodsResult> response) {
                    hasInited = true;
                    showData(response.getData().getList());
                }

                @Override
                public void onError(Throwable e, String msg) {
                    if (isLoadMore) {
                        pageNo--;
                    }
                }

                @Override
                public void onFinish() {
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * A non-empty page replaces the list on refresh or is appended on load-more. An empty
     * load-more page sets noMore and shows a toast, leaving the list as is. An empty refresh
     * clears the list and shows the no-data state. With 10 items shown, an empty load-more keeps
     * all 10 and stops paging.
     */
    private void showData(List list) {
        if (list.size() > 0) {
            if (!isLoadMore) {
                goodsList.clear();
            }
            goodsList.addAll(list);
            warnNoData(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                goodsList.clear();
                warnNoData(true, recycleView, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // Position is read from the adapter at click time; a click that arrives before the next
        // layout pass has no position and is ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GoodsBean bean = goodsList.get(position);
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        // The item's own type wins; the holder's type is sent only when the item has none.
        if (bean.getType() != null) {
            intent.putExtra("type", bean.getType());
        } else {
            intent.putExtra("type", type);
        }
        // The whole bean goes to the detail screen as the "CommBean" extra.
        intent.putExtra("CommBean", bean);
        mContext.startActivity(intent);
    }


}
