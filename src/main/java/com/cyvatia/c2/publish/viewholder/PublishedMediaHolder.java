/*
 * Lists media posts page by page in a pull-to-refresh RecyclerView, from one of two sources chosen
 * at construction. The (Context, String) constructor stores a user id, which initView puts into a
 * ProductListRequest for ClientApi.getProduct. The (Context, boolean) constructor sets mine, and
 * then initData calls ClientApi.getMySecret instead. Refresh resets and scroll-to-end advances the
 * inherited paging state; both then call initData, whose success callback passes the page to
 * showList.
 */
package com.cyvatia.c2.publish.viewholder;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.request.ProductListRequest;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.publish.adapter.PublishMediaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * “晒”页
 */
public class PublishedMediaHolder extends BasePage {

    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)MyRecycleView recycleView;
    /**
     * These are initialized at declaration so that initView, which runs from either constructor,
     * can use them.
     */
    private List<ProductBean> products = new ArrayList<>();
    private PublishMediaAdapter adapter;
    private ProductListRequest request = new ProductListRequest();
    private String userId;
    /**
     * Chooses the endpoint in initData; it stays false unless the boolean constructor sets it.
     */
    private boolean mine;

    public PublishedMediaHolder(Context context, String userId) {
        super(context, R.layout.view_recycleview_refresh);
        this.userId = userId;
        ButterKnife.bind(this, getRootView());
        initView();
    }

    public PublishedMediaHolder(Context context, boolean mine) {
        super(context, R.layout.view_recycleview_refresh);
        this.mine = mine;
        ButterKnife.bind(this, getRootView());
        initView();
    }

    private void initView(){
        request.setUserId(userId);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        adapter = new PublishMediaAdapter(mContext, products);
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
                if(!noMore){
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
        // The adapter is put in its mine mode only when the holder's user id and the logged-in
        // user's id are both non-empty and equal.
        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(AppConfig.getLoginResult().getUserId())
                && userId.equals(AppConfig.getLoginResult().getUserId())){
            adapter.setMine(true);
        }
    }

    /**
     * Public so the owning screen can reload it. Resetting isLoadMore makes the next result
     * replace the rows, and clearing noMore lets scroll loading resume.
     */
    public void refresh(){
        hasInited = false;
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshing(true);
        // Both branches use the same callbacks; only the request they send differs.
        if(!mine){
            ClientApi.getProduct(request, "", pageNo, new ResultExtraActionAdapter<ProductResult>() {

                @Override
                public void onSuccess(BaseResponse<ProductResult> response) {
                    hasInited = true;
                    showList(response.getData().getList());
                }

                @Override
                public void onError(Throwable e, String s) {
                    // Undoes the onLoadMore increment so the failed page is asked for again on the
                    // next scroll.
                    if(isLoadMore) pageNo--;
                }

                @Override
                public void onFinish() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            ClientApi.getMySecret("1", pageNo, new ResultExtraActionAdapter<ProductResult>() {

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
     * load-more page sets noMore so later scrolls stop. An empty fresh load clears the rows and
     * shows the empty state with no image.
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
                warnNoData(true, recycleView, null);
            }
        }
        // Runs in all four cases so the list view matches products.
        adapter.notifyDataSetChanged();
    }

}
