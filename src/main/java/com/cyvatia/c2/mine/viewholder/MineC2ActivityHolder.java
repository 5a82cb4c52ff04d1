/*
 * Lists the user's own activities of one kind, given as type, in a vertical pull-to-refresh list
 * that pages on scroll. It uses the same activity adapter as the collected-activities list, but
 * passes type to the adapter and requests pages by type through getMyActivity. Swipe and refresh
 * restart at page 1, scrolling to the end advances pageNo, and each path runs initData.
 * showResults merges the result into items, the list the adapter reads. The paging flags are
 * inherited from BasePage and shared by these callbacks.
 */
package com.cyvatia.c2.mine.viewholder;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.mine.adapter.MineC2ActivityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动
 */

public class MineC2ActivityHolder extends BasePage implements OnHolderClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private MineC2ActivityAdapter adapter;
    private String type;
    private List<ProductBean> items;

    public MineC2ActivityHolder(Context context, String type) {
        super(context, R.layout.view_recycleview_refresh);
        // Binding must precede initViews, which dereferences the bound views.
        ButterKnife.bind(this, getRootView());
        this.type = type;
        items = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        adapter = new MineC2ActivityAdapter(mContext, items);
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
                // After an empty page sets noMore, scrolling sends no requests until refresh
                // clears it.
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
        // type reaches the adapter through a separate setter, since its constructor takes only the
        // context and the list.
        adapter.setType(type);
    }

    /**
     * Restarts from page 1 and clears noMore so scroll paging can run again.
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
        swipeRefreshLayout.setRefreshing(true);
        // Requests page pageNo of activities of this type; a successful response's list goes to
        // showResults.
        ClientApi.getMyActivity(type, pageNo, new ResultExtraActionAdapter<ProductResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductResult> response) {
                hasInited = true;
                showResults(response.getData().getList());
            }

            @Override
            public void onError(Throwable e, String message) {
                // Reverts the onLoadMore increment so the next scroll retries the failed page,
                // e.g. page 3 fails and pageNo goes back to 2.
                if (isLoadMore)
                    pageNo--;
            }

            @Override
            public void onFinish() {
                // Resets the shared isLoading flag and stops the spinner that initData started.
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * A non-empty page replaces items on a fresh load or is appended during load more. An empty
     * load-more page sets noMore and keeps the rows. An empty fresh load clears the rows and shows
     * the no-data warning without a custom image.
     */
    private void showResults(List list) {
        if (list.size() > 0) {
            if (!isLoadMore)
                items.clear();
            items.addAll(list);

            warnNoData(false, recycleView, null);
        } else if (isLoadMore) {
            noMore = true;
            ToastUtils.showToast("没有更多数据了");
        } else {
            items.clear();
            warnNoData(true, recycleView, null);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View clickView) {
    }
}
