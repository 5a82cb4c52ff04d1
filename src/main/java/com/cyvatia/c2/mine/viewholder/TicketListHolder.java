/*
 * Shows a paged list of tickets, fetched by type and activity id, in a pull-to-refresh list.
 * Pulling down calls reload, which resets paging to page 1 and fetches again. Scrolling to the end
 * moves pageNo forward and fetches the next page, unless noMore is set. Each response goes through
 * handleResult, which replaces the list on a fresh load, appends on a load-more, and shows an
 * empty-state view when a fresh load returns nothing. The tickets list is shared by reference with
 * the adapter, so each change is followed by notifyDataSetChanged.
 */
package com.cyvatia.c2.mine.viewholder;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.TicketBean;
import com.cyvatia.c2._comm.entity.result.TicketResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.mine.adapter.TicketAdapter;

import java.util.ArrayList;
import java.util.List;

public class TicketListHolder extends BasePage {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private List<TicketBean> tickets;
    private TicketAdapter adapter;
    private String type;
    private String activityId = "";
    private List<TicketBean> selectedTickets;

    public TicketListHolder(Context context,String type, String activityId,List<TicketBean> selectedTickets) {
        super(context, R.layout.view_recycleview_refresh);
        // Binding has to happen before initView, because initView uses swipeRefreshLayout and
        // recycleView.
        ButterKnife.bind(this, getRootView());
        this.activityId = activityId;
        this.type = type;
        tickets = new ArrayList<>();
        // Set before initView, since initView chooses the adapter constructor by whether this list
        // is null.
        this.selectedTickets = selectedTickets;
        initView();
    }

    /**
     * With this constructor activityId stays "" and selectedTickets stays null, so the adapter is
     * built without a selection list.
     */
    public TicketListHolder(Context context,String type) {
        super(context, R.layout.view_recycleview_refresh);
        ButterKnife.bind(this, getRootView());
        this.type = type;
        tickets = new ArrayList<>();
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        if (selectedTickets != null){//不为空，代表已选择
            adapter = new TicketAdapter(mContext, tickets,selectedTickets,type);
        }else {
            adapter = new TicketAdapter(mContext, tickets,type);
        }

        recycleView.setAdapter(adapter);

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
                // pageNo moves forward before the fetch. The error callback in initData steps it
                // back, so a failed page is asked for again on the next scroll.
                pageNo++;
                initData();
            }
        });
    }

    public void refreshAdapter(){
        adapter.notifyDataSetChanged();
    }

    public void reload() {
        // Clearing every paging flag makes handleResult treat the response as a fresh first page
        // and clear the old list.
        hasInited = false;
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        // The spinner shows for every fetch, load-more included, and onFinish clears it together
        // with isLoading.
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getVolume(type, activityId, pageNo, new com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter<TicketResult>() {
            @Override
            public void onSuccess(BaseResponse<TicketResult> response) {
                hasInited = true;
                handleResult(response.getData().getList());
            }

            @Override
            public void onError(Throwable throwable, String message) {
               // Only a load-more moved pageNo forward, so only then is it rolled back; a failed
               // reload stays on page 1.
               if (isLoadMore){
                   pageNo --;
               }
            }

            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void handleResult(List result) {
        // Example: with 20 tickets shown, a load-more that returns 10 leaves 30. A load-more that
        // returns 0 sets noMore, so later scrolls return early.
        if (result.size() > 0) {
            if (!isLoadMore)
                tickets.clear();

            tickets.addAll(result);
            warnNoData(false, recycleView,null);
        } else {//没有数据了
            if (isLoadMore) {//分页
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                tickets.clear();
                warnNoData(true, recycleView,null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so callers see later page changes.
     */
    public List<TicketBean> getTickets(){
        return tickets;
    }

    public void setItemClickListener(OnHolderClickListener onHolderClickListener){
        adapter.setOnHolderClickListener(onHolderClickListener);
    }

}
