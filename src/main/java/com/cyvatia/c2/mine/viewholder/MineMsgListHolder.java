/*
 * Shows one paged list of the user's messages of a given type in a pull-to-refresh list and turns
 * taps into actions. The constructor binds the views and then sets up the adapter and two
 * triggers. Pulling to refresh calls reload, which resets paging to page 1, and scrolling to the
 * end advances pageNo. Both triggers end in initData, which fetches that page and hands the rows
 * to updateList. The inherited isLoadMore flag decides whether a page replaces or extends msgs,
 * which the adapter was given at construction. A tap deletes a message, opens a link, or opens a
 * detail screen chosen by product type.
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
import com.cyvatia.c2._comm.activity.WebViewActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.MsgBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.CommentResult;
import com.cyvatia.c2._comm.entity.result.MsgResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.DividerItemDecoration;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.broadcast.activity.ChannelPlayDetailActivity;
import com.cyvatia.c2.broadcast.activity.PodcastPlayListActivity;
import com.cyvatia.c2.broadcast.activity.VideoPlayDetailActivity;
import com.cyvatia.c2.c2activity.activity.C2ActivityDetailActivity;
import com.cyvatia.c2.community.activity.PostTextDetailActivity;
import com.cyvatia.c2.mine.adapter.MineMsgAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class MineMsgListHolder extends BasePage implements OnHolderClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private MineMsgAdapter msgAdapter;
    /**
     * Type "1" items get the delete and link-opening behaviour in onItemClick, and any other type
     * routes taps by product type; the constructor always overwrites this default.
     */
    private String msgType = "1";
    /**
     * Handed to the adapter when it is built; updateList and the delete callback change it in
     * place and then notify the adapter.
     */
    private List<MsgBean> msgs;

    public MineMsgListHolder(Context context, String msgType) {
        super(context, R.layout.view_recycleview_refresh);
        // Binding has to come before initViews, which dereferences recycleView and
        // swipeRefreshLayout.
        ButterKnife.bind(this, getRootView());
        // msgType is assigned before initViews because the adapter is constructed with it.
        this.msgType = msgType;
        msgs = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        msgAdapter = new MineMsgAdapter(mContext, msgs, msgType);
        msgAdapter.setOnHolderClickListener(this);
        recycleView.setAdapter(msgAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // noMore is set by updateList when a load-more page comes back empty. For example,
                // on page 2 reaching the end requests page 3, and if that page is empty no page 4
                // is requested until reload clears the flag.
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
    }

    /**
     * Resetting isLoadMore makes the next response replace msgs instead of appending to it, and
     * clearing noMore lets load-more work again after a refresh.
     */
    public void reload() {
        hasInited = false;
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        // The spinner shows for both refresh and load-more; onFinish hides it again.
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getMyMessage(msgType, pageNo, new ResultExtraActionAdapter<MsgResult>() {

            @Override
            public void onSuccess(BaseResponse<MsgResult> baseResponse) {
                hasInited = true;
                updateList(baseResponse.getData().getList());
            }

            @Override
            public void onError(Throwable throwable, String s) {
                // Undoes the increment made by onLoadMore so the next scroll asks for the same
                // page. A failed page 3 sets pageNo back to 2, and the next load-more requests 3
                // again. A failed first page keeps pageNo at 1.
                if (isLoadMore)
                    --pageNo;
            }

            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

        });
    }

    /**
     * A non-empty page replaces the list on refresh or is appended on load-more, and the empty
     * view is hidden. An empty load-more page marks the end and shows a toast. An empty first page
     * clears the list and shows the empty view.
     */
    private void updateList(List<MsgBean> result) {
        if (result.size() > 0) {
            if (!isLoadMore)
                msgs.clear();
            msgs.addAll(result);
            warnNoData(false, recycleView, null);
        } else if (isLoadMore) {
            noMore = true;
            ToastUtils.showToast("没有更多数据了");
        } else {
            msgs.clear();
            warnNoData(true, recycleView, null);
        }
        msgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(final RecyclerView.ViewHolder holder, View view) {
        final int position = holder.getAdapterPosition();
        // The adapter position can be NO_POSITION while the list is changing, and this return
        // keeps msgs.get from receiving -1.
        if (position == RecyclerView.NO_POSITION) return;
        final MsgBean msg = msgs.get(position);
        // Built from the message's product fields and attached as the "CommBean" extra to
        // whichever detail screen is started below.
        ProductBean bean = new ProductBean();
        bean.setId(msg.getProductId());
        bean.setName(msg.getProductTitle());
        bean.setTitle(msg.getProductTitle());
        Intent intent = null;
        // For type "1" the response depends on which child view was tapped; for other types every
        // tap on the item routes by product type.
        if (msgType.equals("1")) {
            switch (view.getId()) {
                case R.id.tv_delete:
                    showProgress();
                    ClientApi.deleteMessage(msg.getId(), "1", new ResultExtraActionAdapter<CommentResult>() {
                        @Override
                        public void onSuccess(BaseResponse<CommentResult> baseResponse) {
                            // Removes the row at the position captured when it was tapped, then
                            // refreshes the list; removing the last row brings back the empty
                            // view.
                            msgs.remove(position);
                            msgAdapter.notifyDataSetChanged();
                            if (msgs.size() == 0)
                                warnNoData(true, recycleView, null);
                        }

                        @Override
                        public void onError(Throwable throwable, String s) {
                        }

                        @Override
                        public void onFinish() {
                            closeProgress();
                        }
                    });
                    break;
                case R.id.layout_content:
                    // Only click type "1" builds an intent; any other click type leaves intent
                    // null, so nothing is started.
                    if (msg.getClickType().equals("1")) {//链接
                        intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("urlData", msg.getClickContent());
                        intent.putExtra("title", msg.getTitle());
                    }
                    break;
            }


        } else {
            // Product types "1" through "5" each map to one detail activity; any other value
            // leaves intent null.
            if (msg.getProductType().equals("1")) {//广播单播放
                intent = new Intent(mContext, ChannelPlayDetailActivity.class);
            } else if (msg.getProductType().equals("2")) {//广播系列
                intent = new Intent(mContext, PodcastPlayListActivity.class);
            } else if (msg.getProductType().equals("3")) {//视频
                intent = new Intent(mContext, VideoPlayDetailActivity.class);
            } else if (msg.getProductType().equals("4")) {//C2问答
                intent = new Intent(mContext, PostTextDetailActivity.class);
            } else if (msg.getProductType().equals("5")) {//C2活动
                intent = new Intent(mContext, C2ActivityDetailActivity.class);
            }
        }
        // intent stays null after a delete tap or an unmatched type, so this is the only place a
        // screen is launched.
        if (intent != null) {
            intent.putExtra("CommBean", bean);
            mContext.startActivity(intent);
        }


    }
}
