/*
 * Lists, page by page, the posts that ClientApi.getConsultPosts returns for one user, in a
 * pull-to-refresh RecyclerView. A pull-down calls refresh, which resets the inherited paging state
 * to page 1. Scrolling to the end raises pageNo and sets isLoadMore. Both paths go through
 * initData, whose success callback hands the page to showList to replace or extend products.
 * Tapping a row opens PostTextDetailActivity with that row's bean.
 */
package com.cyvatia.c2.publish.viewholder;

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
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.community.activity.PostTextDetailActivity;
import com.cyvatia.c2.publish.adapter.PublishPostTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * "问答"页
 */
public class PublishedAnswerHolder extends BasePage implements OnHolderClickListener {

    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)MyRecycleView recycleView;
    private List<ProductBean> products;
    private PublishPostTextAdapter adapter;
    private String userId;

    public PublishedAnswerHolder(Context context, String userId) {
        super(context, R.layout.view_recycleview_refresh);
        this.userId = userId;
        // Binding fills both view fields, so it must come before initView, and products must exist
        // before initView builds the adapter from it.
        ButterKnife.bind(this, getRootView());
        products = new ArrayList<>();
        initView();
    }

    private void initView() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        adapter = new PublishPostTextAdapter(mContext, products);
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
                // Once an empty page has set noMore, further scrolls fetch nothing until refresh
                // clears it.
                if(!noMore){
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
    }

    /**
     * Going back to page 1 with isLoadMore false makes showList replace the rows rather than
     * append to them.
     */
    private void refresh(){
        noMore = false;
        hasInited = false;
        isLoadMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getConsultPosts(userId, pageNo, new ResultExtraActionAdapter<ProductResult>() {

            @Override
            public void onSuccess(BaseResponse<ProductResult> response) {
                hasInited = true;
                showList(response.getData().getList());
            }

            @Override
            public void onError(Throwable e, String s) {
                // Undoes the onLoadMore increment so the failed page is retried: after page 2 has
                // loaded, a scroll asks for 3, a failure sets pageNo back to 2, and the next
                // scroll asks for 3 again.
                if(isLoadMore) pageNo--;
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Handles four cases: a non-empty fresh load replaces the rows; a non-empty load-more appends;
     * an empty load-more sets noMore and shows a toast; an empty fresh load clears the rows and
     * shows the empty-search image.
     */
    private void showList(List list){
        if(list.size() > 0){
            if(!isLoadMore) products.clear();
            products.addAll(list);
            warnNoData(false, recycleView, null);
        } else {
            if(isLoadMore){
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            }else {
                products.clear();
                warnNoData(true, recycleView, R.drawable.img_empty_search,null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        final int position = holder.getAdapterPosition();
        // getAdapterPosition gives -1 for a holder with no current position, and with 5 rows only
        // 0 to 4 pass, so a stale click opens nothing.
        if(position>=0 && position<=products.size()-1){
            ProductBean bean = products.get(position);
            Intent intent = new Intent(mContext, PostTextDetailActivity.class);
            intent.putExtra("CommBean", bean);
            mContext.startActivity(intent);
        }
    }
}
