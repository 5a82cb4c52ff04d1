/*
 * Shows one user's products as a paged list with pull-to-refresh. refresh resets the paging flags
 * inherited from BasePage, and scrolling to the end raises pageNo; both then call initData, which
 * asks ClientApi.getProduct for a single page. showData replaces the list for a first page and
 * appends for later pages, then notifies the adapter and the optional DataChangedListener.
 * productList is handed to the adapter once and is only cleared or extended afterwards, never
 * reassigned.
 */
package com.cyvatia.c2.broadcast.viewholder;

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
import com.cyvatia.c2._comm.interfaces.DataChangedListener;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.broadcast.adapter.MediaListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MediaListHolder extends BasePage {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    private MediaListAdapter adapter;
    private List<ProductBean> productList;
    /**
     * Built once and reused for every page. setupViews fills in showType "2" and the user id,
     * while the page number goes to getProduct as a separate argument.
     */
    private ProductListRequest request = new ProductListRequest();
    private String userId;
    private DataChangedListener<List<ProductBean>> dataChangedListener;

    /**
     * ButterKnife.bind must run before setupViews, which uses both bound views. userId must be
     * stored first because setupViews copies it into request.
     */
    public MediaListHolder(Context context, String userId) {
        super(context, R.layout.view_recycleview_refresh);
        ButterKnife.bind(this, getRootView());

        this.userId = userId;
        productList = new ArrayList<>();
        setupViews();
    }

    private void setupViews() {
        request.setShowType("2");
        request.setUserId(userId);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        adapter = new MediaListAdapter(mContext, productList);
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
                // noMore is set by showData once a later page comes back empty, and it blocks
                // further page requests until refresh clears it. Example: at pageNo 3, reaching
                // the end requests page 4.
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
    }

    public void refresh() {
        hasInited = false;
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    public void updateProductBean(ProductBean bean) {
        adapter.setProductBean(bean);
    }

    /**
     * Copies only the praise and collect flags onto the listed item equal to bean (the same id);
     * it does nothing when the list holds no such item. The adapter is not notified here.
     */
    public void updateListedBean(ProductBean bean) {
        if (productList == null) return;
        int index = productList.indexOf(bean);
        if (index >= 0) {
            productList.get(index).setPraise(bean.isPraise());
            productList.get(index).setCollect(bean.isCollect());
        }
    }

    public void setDataChangedListener(DataChangedListener<List<ProductBean>> dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    @Override
    protected void initData() {
        // The spinner turns on for every page, including load-more, and onFinish turns it off
        // after either outcome.
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getProduct(request, "", pageNo, new ResultExtraActionAdapter<ProductResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductResult> responseDTO) {
                hasInited = true;
                showData(responseDTO.getData().getList());
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                // Undoes the increment from onLoadMore. A failed page 4 leaves pageNo at 3, so the
                // next scroll retries page 4; a failed first page keeps pageNo at 1.
                if (isLoadMore) pageNo--;
            }

            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void showData(List result) {
        // An empty first page clears the list and shows the no-data warning. An empty later page
        // keeps the list and marks its end with a toast saying there is no more data.
        if (result.size() > 0) {
            if (!isLoadMore) {
                productList.clear();
            }
            productList.addAll(result);
            warnNoData(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                productList.clear();
                warnNoData(true, recycleView, null);
            }
        }
        // The adapter is notified on every path. The listener receives the whole accumulated list,
        // not only the page just loaded.
        adapter.notifyDataSetChanged();
        if(dataChangedListener != null){
            dataChangedListener.onChanged(productList);
        }
    }

    public void setClickListener(OnHolderClickListener clickListener) {
        adapter.setOnHolderClickListener(clickListener);
    }

    /**
     * Returns the held list itself, so callers see later pages as they arrive.
     */
    public List<ProductBean> getProductList(){
        return productList;
    }
}
