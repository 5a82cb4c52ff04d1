/*
 * Shows a paged post list with pull-to-refresh, load-more and keyword search, using the paging
 * flags pageNo, isLoadMore, noMore and hasInited from BasePage. search resets those flags, bumps
 * requestSeq and calls initData. initData sends ClientApi.getPosts and tags the callbacks with the
 * requestSeq current at send time. Callbacks from an older sequence are ignored, so a slow earlier
 * search cannot overwrite or end a newer one. showPosts replaces or appends rows in the list the
 * adapter shares, and a click opens the detail screen for that row's bean.
 */
package com.cyvatia.c2.community.holder;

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
import com.cyvatia.c2.community.adapter.PostTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged post list in the given sort order, filtered by category, author and keyword; clicking a
 * row opens the post detail.
 */
public class PostListHolder extends BasePage implements OnHolderClickListener{



    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    /**
     * The sort order, category and author are fixed at construction and sent unchanged with every
     * request; only the keyword changes.
     */
    private String sortType;
    private PostTextAdapter adapter;
    private List<ProductBean> posts ;
    private String keyword = "";
    private String authorId; // 作者id
    private String categoryId;
    /**
     * Raised by each search; a response is only applied if requestSeq still equals the value
     * captured when its request was sent.
     */
    private int requestSeq;


    public PostListHolder(Context context, String categoryId, String sortType, String authorId) {
        super(context, R.layout.view_recycleview_refresh);
        this.categoryId = categoryId;
        this.sortType = sortType;
        this.authorId =authorId;
        ButterKnife.bind(this, getRootView());
        // The list must exist before setupViews, because the adapter is built around this same
        // instance.
        posts = new ArrayList<>();
        setupViews();
    }

    private void setupViews() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);
        LinearLayoutManager manager =  new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        adapter =  new PostTextAdapter(mContext, posts);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the current keyword from page 1.
                reload();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After an empty load-more page, scrolling does nothing until reload or search
                // clears noMore.
                if(!noMore){
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
    }

    private void reload() {
        noMore = false ;
        search(keyword);
    }

    /**
     * Like reload(), a new search clears noMore, so load-more works again after an earlier end.
     */
    public void search(String keyword){
        this.keyword = keyword;
        // Load-more requests reuse the current sequence, so they are dropped only by a later
        // search, not by each other.
        requestSeq++;
        noMore = false;
        hasInited = false;
        isLoadMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshing(true);
        // Captured once per request. For example, a search for "a" sends seq 1, then a search for
        // "b" makes it 2, so a late reply for "a" is discarded.
        final int seq = requestSeq;
        ClientApi.getPosts(sortType, categoryId, authorId, keyword, pageNo, new ResultExtraActionAdapter<ProductResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductResult> response) {
                if (seq != requestSeq) return;
                hasInited = true;
                showPosts(response.getData().getList());
            }
            @Override
            public void onError(Throwable e, String code) {
                // Only the current sequence rolls back the page number that load-more raised, so a
                // failed page 4 leaves pageNo at 3.
                if(seq == requestSeq && isLoadMore) pageNo--;
            }

            @Override
            public void onFinish() {
                // A stale request finishing must not hide the spinner that a newer request is
                // still showing.
                if (seq == requestSeq) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * A non-empty page replaces the list on page 1 or appends on load-more. An empty load-more
     * sets noMore. An empty first page clears the list and shows the empty-search image.
     */
    private void showPosts (List list){
        if (list.size()>0){
            if (!isLoadMore) posts.clear();
            posts.addAll(list);
            warnNoData(false, recycleView, null);
        }else if (isLoadMore){
            noMore = true;
            ToastUtils.showToast("没有更多数据了");
        }else {
            posts.clear();
            warnNoData(true, recycleView, R.drawable.img_empty_search, null);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        ProductBean bean;
        int position = viewHolder.getAdapterPosition();
        // getAdapterPosition can be -1 while a row is being removed or rebound, so clicks outside
        // 0..size-1 are ignored.
        if (position>=0&&position<=posts.size()-1){
            bean = posts.get(position);
        }else return;
        Intent intent = new Intent(mContext, PostTextDetailActivity.class);
        // The whole bean is passed to the detail screen under the key "CommBean".
        intent.putExtra("CommBean", bean);
        mContext.startActivity(intent);
    }
}
