/*
 * Lists posts page by page in a pull-to-refresh RecyclerView. With the four-argument constructor
 * they come from ClientApi.getPosts, filtered by group, type, user and keyword; with mine set true
 * they come from ClientApi.getMySecret. search stores a keyword and restarts at page 1, refresh
 * restarts with the stored keyword, and scroll-to-end fetches the next page. All three go through
 * initData, whose success callback hands the page to showList. Tapping a row opens
 * PostTextDetailActivity with that row's bean.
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
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.community.activity.PostTextDetailActivity;
import com.cyvatia.c2.publish.adapter.PublishPostTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * "帖子/话题"页
 */
public class PublishedPostHolder extends BasePage implements OnHolderClickListener {

    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)MyRecycleView recycleView;
    private List<ProductBean> products;
    private PublishPostTextAdapter adapter;
    private String groupId;
    private String typeId;
    /**
     * Kept between calls so that refresh repeats the last search; it is non-null from the start.
     */
    private String keyword = "";
    private String userId;
    /**
     * When true, initData calls getMySecret instead of getPosts.
     */
    private boolean mine;

    /**
     * @param userId 用户id
     */
    public PublishedPostHolder(Context context, String typeId, String groupId, String userId) {
        super(context, R.layout.view_recycleview_refresh);
        this.typeId = typeId;
        this.groupId = groupId;
        this.userId = userId;
        // Binding comes before initView, which configures both bound views.
        ButterKnife.bind(this, getRootView());
        products = new ArrayList<>();
        initView();
    }

    /**
     * 查看自己发的时候用
     * @param mine true
     */
    public PublishedPostHolder(Context context, boolean mine) {
        super(context, R.layout.view_recycleview_refresh);
        // groupId, typeId and userId stay null on this path.
        this.mine = mine;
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
                // After an empty page sets noMore, scrolling fetches nothing until refresh clears
                // it; search alone leaves noMore as it is.
                if(!noMore){
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
        // Mine mode is enabled on the adapter only when the user id passed in is non-empty and
        // equals the logged-in user's id.
        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(AppConfig.getLoginResult().getUserId())
                && userId.equals(AppConfig.getLoginResult().getUserId())){
            adapter.setMine(true);
        }
    }

    /**
     * Clears noMore first, then reloads page 1 with the keyword already stored.
     */
    private void refresh(){
        noMore = false;
        search(keyword);
    }

    /**
     * Setting isLoadMore to false makes showList replace the rows instead of appending. For
     * example, after three pages of one keyword, a new search leaves only the new page 1 on
     * screen.
     */
    public void search(String keyword){
        this.keyword = keyword;
        hasInited = false;
        isLoadMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshing(true);
        if(!mine){
            ClientApi.getPosts(groupId, typeId, userId, keyword, pageNo, new ResultExtraActionAdapter<ProductResult>() {

                @Override
                public void onSuccess(BaseResponse<ProductResult> response) {
                    hasInited = true;
                    showList(response.getData().getList());
                }

                @Override
                public void onError(Throwable e, String s) {
                    // Rolls back the increment from onLoadMore: if page 3 fails, pageNo returns to
                    // 2 and the next scroll asks for 3 again.
                    if(isLoadMore) pageNo--;
                }

                @Override
                public void onFinish() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            ClientApi.getMySecret("2", pageNo, new ResultExtraActionAdapter<ProductResult>() {

                @Override
                public void onSuccess(BaseResponse<ProductResult> response) {
                    hasInited = true;
                    showList(response.getData().getList());
                }

                @Override
                public void onError(Throwable e, String s) {
                    if(isLoadMore) pageNo--;
                }

                @Override
                public void onFinish() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * A non-empty page replaces the rows on a fresh load or appends on load-more. An empty
     * load-more sets noMore and shows a toast. An empty fresh load clears the rows and shows the
     * empty-search image.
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
        // Accepts only 0 to size-1, so the -1 that getAdapterPosition gives for a holder with no
        // current position, or a position beyond the current list, opens nothing.
        if(position>=0 && position<=products.size()-1){
            ProductBean bean = products.get(position);
            Intent intent = new Intent(mContext, PostTextDetailActivity.class);
            intent.putExtra("CommBean", bean);
            mContext.startActivity(intent);
        }
    }
}
