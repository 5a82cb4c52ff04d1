/*
 * Lists the user's memberships of one kind, given as type, in a vertical pull-to-refresh list that
 * pages on scroll. The same type goes to the adapter and to every getMember request, so each
 * holder stays fixed to one kind. refresh and scrolling both drive initData through the paging
 * flags inherited from BasePage. showResults merges each page into items, the list the adapter
 * reads. Unlike the other lists here, an empty result only clears the list and shows no
 * empty-state warning.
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
import com.cyvatia.c2._comm.entity.bean.MemberShipBean;
import com.cyvatia.c2._comm.entity.result.MembershipResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.mine.adapter.MineMemberShipAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员
 */

public class MemberShipHolder extends BasePage implements OnHolderClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private MineMemberShipAdapter adapter;
    private String type;
    private List<MemberShipBean> items;

    public MemberShipHolder(Context context, String type) {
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
        adapter = new MineMemberShipAdapter(mContext, items, type);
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
                // Once an empty page sets noMore, scrolling stops requesting until refresh clears
                // it.
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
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
        // Requests page pageNo of memberships of this type; a successful response's list goes to
        // showResults.
        ClientApi.getMember(type, "", pageNo, new ResultExtraActionAdapter<MembershipResult>() {
            @Override
            public void onSuccess(BaseResponse<MembershipResult> response) {
                hasInited = true;
                showResults(response.getData().getList());
            }

            @Override
            public void onError(Throwable e, String message) {
                // Reverts the onLoadMore increment so the next scroll retries the failed page,
                // e.g. page 2 fails and pageNo goes back to 1.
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
     * load-more page sets noMore and keeps the rows. An empty fresh load just clears the rows.
     */
    private void showResults(List list) {
        if (list.size() > 0) {
            if (!isLoadMore)
                items.clear();
            items.addAll(list);

        } else if (isLoadMore) {
            noMore = true;
            ToastUtils.showToast("没有更多数据了");
        } else {
            items.clear();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View clickView) {
    }
}
