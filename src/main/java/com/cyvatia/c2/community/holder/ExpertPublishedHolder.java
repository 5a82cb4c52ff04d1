/*
 * Shows one user's products as a paged, vertically divided list with pull-to-refresh and
 * scroll-to-load-more. The paging flags pageNo, isLoadMore, noMore and hasInited are inherited
 * from BasePage and shared by all methods here. A refresh resets them to page 1 and calls
 * initData, which sends the reused request through ClientApi.getProduct. showProducts then
 * replaces or appends rows in the list the adapter also holds. Load-more raises pageNo before
 * requesting, and a failed load-more lowers it again.
 */
package com.cyvatia.c2.community.holder;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.request.ProductListRequest;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.DividerItemDecoration;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.community.adapter.ExpertPublishedAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpertPublishedHolder extends BasePage {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    private ExpertPublishedAdapter adapter;
    /**
     * The adapter is given this same list instance and it is changed in place, so it must never be
     * reassigned or the adapter would keep showing the old list.
     */
    private List<ProductBean> products = new ArrayList<>();
    private String userId;
    /**
     * One request object is reused for every page; showType and userId are set on it once, in
     * setupViews.
     */
    private ProductListRequest request = new ProductListRequest();

    public ExpertPublishedHolder(Context context, String userId) {
        super(context, R.layout.view_recycleview_refresh);
        this.userId = userId;
        // Binding must come before setupViews, which uses the bound views straight away.
        ButterKnife.bind(this, getRootView());
        setupViews();
    }

    private void setupViews() {
        request.setShowType("2");
        request.setUserId(userId);

        // 设置RecycleView
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        adapter = new ExpertPublishedAdapter(mContext, products);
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
                // Once an empty load-more page has set noMore, scrolling sends no more requests
                // until refresh clears the flag.
                if (!noMore) {
                    isLoadMore = true;
                    // The page number is raised before the request; onError lowers it, so a failed
                    // page 3 leaves pageNo at 2 and the next scroll asks for page 3 again.
                    pageNo++;
                    initData();
                }
            }
        });
    }

    /**
     * Clears every paging flag and restarts from page 1, so the next success replaces the list
     * instead of appending to it.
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
        // The spinner is shown for every request, load-more included, and onFinish turns it off.
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getProduct(request, "", pageNo, new ResultExtraActionAdapter<ProductResult>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductResult> response) {
                        hasInited = true;
                        showProducts(response.getData().getList());
                    }

                    @Override
                    public void onError(Throwable e, String code) {
                        // Only a load-more advanced pageNo, so only a load-more is rolled back; a
                        // failed first page stays on page 1.
                        if (isLoadMore) pageNo--;
                    }

                    @Override
                    public void onFinish() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

        );

    }


    /**
     * An empty first page clears the list and shows the empty-state view, while an empty load-more
     * page only marks the end. For example, page 2 with 0 items sets noMore and keeps the page 1
     * rows.
     */
    private void showProducts(List list) {
        if (list.size() > 0) {
            // Without this clear, a refresh would add page 1 again below the rows already shown.
            if (!isLoadMore) products.clear();
            products.addAll(list);
            warnNoData(false, recycleView, null);
        } else if (isLoadMore) {
            noMore = true;
            ToastUtils.showToast("没有更多数据了");
        } else {
            products.clear();
            warnNoData(true, recycleView, null);
        }
        // Called in every branch, so the view always matches the list after a response.
        adapter.notifyDataSetChanged();
    }

}
