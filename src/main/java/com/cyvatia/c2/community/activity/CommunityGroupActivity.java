/*
 * Shows the community group list. onCreate binds the views, builds the recycler view around one
 * shared list, then requests the groups from the server. Each reply replaces or extends
 * entityList, which the adapter reads directly, so each change is followed by
 * notifyDataSetChanged. Pull-to-refresh repeats the same request, and tapping a row stores that
 * group's id in preferences before opening the group home screen with the group's name as its
 * title.
 */
package com.cyvatia.c2.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.CommunityGroupBean;
import com.cyvatia.c2._comm.entity.result.CommunityGroupResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.DividerItemDecoration;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2.community.adapter.CommunityGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommunityGroupActivity extends BaseActivity implements OnHolderClickListener {

    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    CommunityGroupAdapter adapter;
    private List<CommunityGroupBean> entityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up its views, and initRecycleView
        // and initData use the bound fields, so this order is required.
        setContentView(R.layout.activity_comm_recycleview);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "社群", null);
        initRecycleView();
        initData();
    }

    private void initRecycleView() {
        // The adapter is given this same list instance, so entityList must be changed in place and
        // never reassigned, or the adapter would keep showing the old list.
        entityList = new ArrayList<>();
        adapter = new CommunityGroupAdapter(this, entityList);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is switched off here, but initData switches it straight back on and
                // keeps it until the request's onFinish.
                swipeRefreshLayout.setRefreshing(false);
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getCommunity(new ResultExtraActionAdapter.ErrorFinishAdapter<CommunityGroupResult>() {
            @Override
            public void onSuccess(BaseResponse<CommunityGroupResult> baseResponse) {
                // Assumes the response carries non-null data and a non-null list; a null here
                // would throw inside the callback.
                initListData(baseResponse.getData().getList());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs on both the success and the error path, so the spinner stops
                // whichever way the request ends.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initListData(List list) {
        // A non-empty reply replaces the rows on a fresh load and appends on a load-more. For
        // example, 10 shown rows plus 5 received gives 15 when loading more, or 5 otherwise.
        if (list.size() > 0) {
            if (!isLoadMore)
                entityList.clear();
            entityList.addAll(list);
            warnNoData(false, recycleView, null);
        } else {
            // On an empty reply, a load-more sets noMore and shows a toast, while a fresh load
            // empties the list and shows the empty-state image.
            if (isLoadMore) {
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                entityList.clear();
                warnNoData(true, recycleView, R.drawable.img_empty_search, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        // getAdapterPosition returns NO_POSITION while an update is pending or the row was
        // removed. Returning early avoids calling entityList.get(-1).
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION)
            return;
        // The group id goes to preferences, and only the group's name travels in the intent as the
        // title extra.
        AppPrefs.setCommunityId(entityList.get(position).getId());

        Intent intent = new Intent(this, GroupHomeActivity.class);
        intent.putExtra("title", entityList.get(position).getName());
        startActivity(intent);
    }
}
