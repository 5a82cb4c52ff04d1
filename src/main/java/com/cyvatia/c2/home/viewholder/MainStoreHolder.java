/*
 * Shows the store home page: membership types followed by a paged 2-column grid of goods, all in
 * one StoreHomeAdapter. Pull-to-refresh goes through reload, which resets paging to page 1.
 * Scrolling to the end bumps pageNo and calls initData. initData sends a goods-page request and a
 * membership-type request together, and the goods callback updates the shared paging flags. Item
 * clicks map the adapter position to a membership or a goods bean and open the matching detail
 * screen.
 */
package com.cyvatia.c2.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.GoodsBean;
import com.cyvatia.c2._comm.entity.bean.MemberShipTypeBean;
import com.cyvatia.c2._comm.entity.result.GoodsResult;
import com.cyvatia.c2._comm.entity.result.MembershipTypeResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2.commodity.activity.GoodsDetailActivity;
import com.cyvatia.c2.commodity.activity.MembershipDetailActivity;
import com.cyvatia.c2.commodity.adapter.StoreHomeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页商城界面
 */
public class MainStoreHolder extends BasePage implements OnHolderClickListener {
  
  @Bind(R.id.recycleView)
  MyRecycleView recycleView;
  @Bind(R.id.swipeRefreshLayout)
  MySwipeRefreshLayout swipeRefreshLayout;
  
  private StoreHomeAdapter adapter;
  /**
   * Refilled in place on every membership response and passed again to the adapter each time.
   */
  private List<MemberShipTypeBean> memberList = new ArrayList<>();
  /**
   * Changed in place by updateList, which then notifies the adapter, so the list and adapter must
   * stay paired.
   */
  private List<GoodsBean> goodsList;
  
  public MainStoreHolder(Context mContext) {
    super(mContext, R.layout.view_recycleview_refresh);
    ButterKnife.bind(this, getRootView());
    setupList();
  }
  
  private void setupList() {
    goodsList = new ArrayList<>();
    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
    recycleView.setLayoutManager(layoutManager);
    adapter = new StoreHomeAdapter(mContext, goodsList);
    recycleView.setAdapter(adapter);
    adapter.setOnHolderClickListener(this);
    
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // A refresh started while a goods request is running is dropped, so only one goods request
        // is in flight at a time.
        if (isLoading) return;
        reload();
      }
    });
    recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        if (isLoading) return;
        if (!noMore) {
          isLoadMore = true;
          // The page number goes up before the request; onError puts it back if the request fails.
          pageNo++;
          initData();
        }
      }
    });
  }
  
  private void reload() {
    isLoadMore = false;
    noMore = false;
    pageNo = 1;
    initData();
  }
  
  @Override
  protected void initData() {
    // isLoading is cleared only by the goods request's onFinish. The membership request never
    // blocks refresh or load-more.
    isLoading = true;
    swipeRefreshLayout.setRefreshing(true);
    ClientApi.getCommodity("2", "", pageNo, new ResultExtraActionAdapter<GoodsResult>() {
      @Override
      public void onSuccess(BaseResponse<GoodsResult> response) {
        hasInited = true;
        updateList(response.getData().getList());
      }
      
      @Override
      public void onError(Throwable error, String errMsg) {
        // Rollback for a failed next-page load: if page 3 fails, pageNo returns to 2, and the next
        // scroll to the end asks for page 3 again. A failed reload leaves pageNo at 1.
        if (isLoadMore) pageNo--;
      }
      
      @Override
      public void onFinish() {
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
      }
    });
    ClientApi.getMemberType("2", new ResultExtraActionAdapter.ErrorFinishAdapter<MembershipTypeResult>() {
      @Override
      public void onSuccess(BaseResponse<MembershipTypeResult> response) {
        hasInited = true;
        memberList.clear();
        memberList.addAll(response.getData().getList());
        adapter.setMemberEntityList(memberList);
      }
      
      @Override
      public void onFinish() {
        // Either request can hide the spinner, so it may go off while the other request is still
        // running.
        swipeRefreshLayout.setRefreshing(false);
      }
    });
  }
  
  /**
   * A non-empty page replaces the list on reload and is appended on load-more. An empty load-more
   * sets noMore and shows a toast, which stops further paging until reload. An empty reload clears
   * the list.
   */
  private void updateList(List list) {
    if (list.size() > 0) {
      if (!isLoadMore) goodsList.clear();
      goodsList.addAll(list);
    } else if (isLoadMore) {
      noMore = true;
      ToastUtils.showToast("没有更多数据了");
    } else {
      goodsList.clear();
    }
    adapter.notifyDataSetChanged();
  }
  
  @Override
  public void onItemClick(RecyclerView.ViewHolder holder, View view) {
    // Holder positions start after one leading slot: positions 1 to memSize are memberships, and
    // higher positions are goods at index position - 1 - memSize. For example, with 2 memberships,
    // position 4 opens goodsList.get(1).
    int position = holder.getAdapterPosition();
    if (position == RecyclerView.NO_POSITION) return;
    int memSize = (memberList == null || memberList.size() == 0) ? 0 : memberList.size();
    if (memSize != 0 && position <= memSize) {
      MemberShipTypeBean bean = memberList.get(position - 1);
      Intent intent = new Intent(mContext, MembershipDetailActivity.class);
      intent.putExtra("CommBean", bean);
      mContext.startActivity(intent);
    } else {
      GoodsBean goodsBean = goodsList.get(position - 1 - memSize);
      Intent intent = new Intent(mContext, GoodsDetailActivity.class);
      intent.putExtra("type", "2");
      intent.putExtra("CommBean", goodsBean);
      mContext.startActivity(intent);
    }
  }
}
