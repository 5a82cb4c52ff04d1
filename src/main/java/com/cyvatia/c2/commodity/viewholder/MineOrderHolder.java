/*
 * Shows orders of one type as a paged pull-to-refresh list and opens a detail screen for a tapped
 * order. It follows the same flow as the goods list: refresh and scroll-to-end lead to initData.
 * initData calls getMyOrder and passes each page to showData, which replaces or extends orderList
 * and then notifies the adapter. Paging state such as pageNo, isLoadMore and noMore comes from
 * BasePage.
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
import com.cyvatia.c2._comm.entity.bean.OrderBean;
import com.cyvatia.c2._comm.entity.result.OrderResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.DividerItemDecoration;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.commodity.adapter.MineOrderAdapter;
import com.cyvatia.c2.community.activity.PostTextDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MineOrderHolder extends BasePage implements OnHolderClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private MineOrderAdapter adapter;
    private List<OrderBean> orderList;
    /**
     * Holds the last value given to search; refresh reuses it, and it starts empty.
     */
    private String keyword = "";
    private String type;

    public MineOrderHolder(Context context, String type) {
        super(context, R.layout.view_recycleview_refresh);
        ButterKnife.bind(this, getRootView());
        orderList = new ArrayList<>();
        this.type = type;
        initView();
    }

    private void initView() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        // Vertical spacing between rows comes from a transparent divider drawable, set over the
        // background colour above.
        recycleView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, mContext.getResources().getDrawable(R.drawable.div_line_transparent_xs2)));
        adapter = new MineOrderAdapter(mContext, orderList, type);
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
                if (!noMore) {
                    isLoadMore = true;
                    // pageNo rises before the fetch and onError lowers it again, so a failed page
                    // 2 is asked for again on the next scroll.
                    pageNo++;
                    initData();
                }
            }
        });
    }

    /**
     * Only refresh clears noMore; search resets the page and mode but leaves noMore as it was.
     */
    private void refresh() {
        noMore = false;
        search(keyword);
    }

    /**
     * Stores the keyword, then starts over at page 1 in replace mode.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        hasInited = false;
        isLoadMore = false;
        pageNo = 1;
        initData();
    }


    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getMyOrder(type, pageNo, new ResultExtraActionAdapter<OrderResult>() {
            @Override
            public void onSuccess(BaseResponse<OrderResult> response) {
                hasInited = true;
                showData(response.getData().getList());
            }

            @Override
            public void onError(Throwable e, String msg) {
                // A failed first page keeps the current list, since showData is not called.
                if (isLoadMore) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Same four cases as the goods list, except that an empty first page shows the no-data state
     * with an empty-search image. For example, an empty load-more after 20 orders keeps the 20 and
     * sets noMore.
     */
    private void showData(List list) {
        if (list.size() > 0) {
            if (!isLoadMore) {
                orderList.clear();
            }
            orderList.addAll(list);
            warnNoData(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                orderList.clear();
                warnNoData(true, recycleView, R.drawable.img_empty_search,null);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // Rejects NO_POSITION (-1) and any index past the list end; with 5 orders, position 5 is
        // ignored.
        if (position < 0 || position > orderList.size() - 1) {
            return;
        }
        OrderBean bean = orderList.get(position);
        // The tapped order travels whole as the "CommBean" extra; nothing else is passed.
        Intent intent = new Intent(mContext, PostTextDetailActivity.class);
        intent.putExtra("CommBean", bean);
        mContext.startActivity(intent);
    }
}
