/*
 * Lists membership types in a two-column grid and opens the detail screen for a tapped one.
 * initData asks the server for types with the argument "2" and shows the refresh spinner until
 * onFinish. On success it passes the list to initListData, which fills the list the adapter was
 * built with and redraws it. Pull-to-refresh reruns initData, and onItemClick reads the tapped
 * entry from that same list.
 */
package com.cyvatia.c2.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.MemberShipTypeBean;
import com.cyvatia.c2._comm.entity.result.MembershipTypeResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2.commodity.adapter.BuyMemberShipAdapter;

import java.util.ArrayList;
import java.util.List;

public class MembershipListActivity extends BaseActivity implements OnHolderClickListener {
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private BuyMemberShipAdapter adapter;
    /**
     * The adapter is built with this same object, and updates here clear and refill it in place
     * before notifyDataSetChanged.
     */
    private List<MemberShipTypeBean> entityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "购买会籍", null);
        // The adapter must exist before initData runs, since initListData calls
        // notifyDataSetChanged on it.
        initRecycleView();
        initData();
    }

    private void initRecycleView() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycleView.setLayoutManager(manager);
        adapter = new BuyMemberShipAdapter(this, entityList);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getMemberType("2", new ResultExtraActionAdapter.ErrorFinishAdapter<MembershipTypeResult>() {
            @Override
            public void onSuccess(BaseResponse<MembershipTypeResult> result) {
                entityList.clear();
                // The list is cleared before the rows are handed over, so a refresh replaces the
                // rows rather than appending to them.
                initListData(result.getData().getList());
            }

            @Override
            public void onFinish() {
                // Turns off the spinner that initData switched on.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * isLoadMore and noMore are not set in this class. With an empty result and isLoadMore set,
     * this flags noMore and shows a toast; otherwise it shows the empty-search image. For example,
     * three types returned on a first load replace the list with those three and hide the empty
     * view.
     */
    private void initListData(List list) {
        if (list.size() > 0) {
            if (!isLoadMore) {
                entityList.clear();
            }
            entityList.addAll(list);
            warnNoData(false, recycleView, null);
        } else {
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
        // NO_POSITION is -1, which would make get throw, so taps on a holder without an adapter
        // position are ignored.
        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MemberShipTypeBean memberShipTypeBean = entityList.get(viewHolder.getAdapterPosition());
        Intent intent = new Intent(this, MembershipDetailActivity.class);
        intent.putExtra("CommBean", memberShipTypeBean);
        startActivity(intent);
    }
}
