/*
 * Lets the user pick several entries from a list loaded from the server and send the picked ones
 * back. A preselected list may arrive in the Intent under IntentKey.CommBeanList. The adapter is
 * given that same list object, so taps that add or remove entries show at once. initData loads the
 * list through ClientApi.getBaby and pull-to-refresh reloads it. The title's right button posts
 * the selection through EventPoster.postAnchorList and then finishes.
 */
package com.cyvatia.c2._comm.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.Constant.IntentKey;
import com.cyvatia.c2._comm.event.EventPoster;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.result.UserAnchorResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.DividerItemDecoration;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2.community.adapter.ChooseBabyAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseBabyActivity extends BaseActivity implements OnHolderClickListener {

  /**
   * Given to the adapter by reference and only ever cleared and refilled in place, so the adapter
   * always reads the current data.
   */
  private List<UserAnchorBean> entityList = new ArrayList<>();
  private ChooseBabyAdapter adapter;

  @Bind(R.id.recycleView)
  MyRecycleView recycleView;
  @Bind(R.id.swipeRefreshLayout)
  MySwipeRefreshLayout swipeRefreshLayout;
  /**
   * Shared with the adapter, and posted as is when the user finishes, so subscribers receive this
   * same list object.
   */
  private List<UserAnchorBean> selectList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comm_recycleview);
    ButterKnife.bind(this);
    initTitle(getString(R.string.cancel), "", getString(R.string.finish));
    // The cast is unchecked, so the extra must be a serializable List of UserAnchorBean. If the
    // extra is absent, an empty list is used, so later contains, add and remove calls need no null
    // check.
    selectList = (List<UserAnchorBean>) getIntent().getSerializableExtra(IntentKey.CommBeanList);
    if (selectList == null) {
      selectList = new ArrayList<>();
    }
    // Must run after selectList is set, because initRecycleView passes selectList to the adapter.
    initRecycleView();
    initData();
  }

  private void initRecycleView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    recycleView.setLayoutManager(linearLayoutManager);
    recycleView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    adapter = new ChooseBabyAdapter(this, entityList, false);
    adapter.setSelectList(selectList);
    adapter.setOnHolderClickListener(this);
    recycleView.setAdapter(adapter);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refresh();
      }
    });
  }

  /**
   * Resets the paging flags inherited from BaseActivity, so the next result replaces the list
   * instead of being appended.
   */
  public void refresh() {
    isLoadMore = false;
    noMore = false;
    initData();
  }

  @Override
  protected void initData() {
    swipeRefreshLayout.setRefreshing(true);
    ClientApi.getBaby(new ResultExtraActionAdapter<UserAnchorResult>() {
      @Override
      public void onSuccess(BaseResponse<UserAnchorResult> result) {
        initListData(result.getData().getList());
      }

      @Override
      public void onError(Throwable throwable, String errorMessage) {

      }

      @Override
      public void onFinish() {
        swipeRefreshLayout.setRefreshing(false);
      }
    });
  }

  /**
   * A non-empty result replaces entityList on a fresh load and is appended during load-more. An
   * empty result on load-more sets noMore and shows a toast; otherwise it clears the list and
   * shows the no-data view. For example, a refresh that returns 0 items empties the list and shows
   * the warning.
   */
  private void initListData(List<UserAnchorBean> list) {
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
        warnNoData(true, recycleView, null);
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  @OnClick({R.id.layout_right})
  public void onClick(View v) {
    // super.onClick runs first so the base class's click handling still applies.
    super.onClick(v);
    if (v.getId() == R.id.layout_right) {
      EventPoster.postAnchorList(selectList);
      finish();
    }
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder, View v) {
    // NO_POSITION means the holder has no current adapter position; using it as an index would
    // mean get(-1).
    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
    UserAnchorBean bean = entityList.get(holder.getAdapterPosition());
    // contains and remove rely on UserAnchorBean.equals, so a freshly loaded bean matches a
    // preselected one only if equals treats them as equal.
    if (selectList.contains(bean)) {
      selectList.remove(bean);
    } else {
      selectList.add(bean);
    }
    // Rebinds every row so the adapter can redraw each selection state from selectList.
    adapter.notifyDataSetChanged();
  }

}
