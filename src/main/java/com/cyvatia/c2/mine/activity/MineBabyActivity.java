/*
 * Shows the user's babies in a pull-to-refresh list and lets the user change them. A pull, or a
 * default-baby change, calls initData, which fetches the list and passes it to initListData to
 * update the shared entityList and redraw the adapter. Tapping a row's checkbox asks the server to
 * make that baby the default and reloads the list on success. Tapping the row's info area opens
 * the edit screen for that baby, and the add-baby view opens the add screen. initRecycleView must
 * run before initData because the response callback uses the adapter.
 */
package com.cyvatia.c2.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.request.RegisterRequest;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.entity.result.UserAnchorResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.DividerItemDecoration;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2.mine.adapter.UserBabyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的宝宝
 */

public class MineBabyActivity extends BaseActivity implements OnHolderClickListener {
    @Bind(R.id.recycleView) MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)MySwipeRefreshLayout swipeRefreshLayout;

    private UserBabyAdapter adapter;
    /**
     * The adapter is given this same list instance, so it is always changed in place and never
     * replaced; every change must be followed by notifyDataSetChanged.
     */
    private List<UserAnchorBean> entityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mine_baby);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "我的宝宝", null);
        // Must come before initData, because initData's success callback calls
        // adapter.notifyDataSetChanged through initListData, and adapter is created here.
        initRecycleView();
        initData();
    }

    private void initRecycleView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                getResources().getDrawable(R.drawable.div_line_transparent_xs2)));
        adapter = new UserBabyAdapter(this,entityList);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    public void refresh(){
        isLoadMore = false;
        noMore = false;
        initData();
    }

    @Override
    protected void initData() {
        // The spinner is started here for both the first load and manual refreshes, and onFinish
        // stops it on both success and failure.
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getBaby(new ResultExtraActionAdapter<UserAnchorResult>() {
            @Override
            public void onSuccess(BaseResponse<UserAnchorResult> response) {
                initListData(response.getData().getList());
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            // Left empty, so a failed load only stops the spinner and keeps the rows already
            // shown.
            @Override
            public void onError(Throwable e, String msg) {}
        });
    }

    /**
     * Three cases. With three items and isLoadMore false, the list is cleared, the three items are
     * added, and the no-data view is hidden. With no items and isLoadMore false, the list is
     * cleared and the no-data view is shown. With no items and isLoadMore true, noMore is set and
     * a toast shows, but the rows stay. The adapter is redrawn in every case.
     */
    private void initListData(List list){
        if (list.size() > 0) {
            if (!isLoadMore) entityList.clear();
            entityList.addAll(list);
            warnNoData(false,recycleView,null);
        } else {
            if (isLoadMore) {
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                entityList.clear();
                warnNoData(true,recycleView,null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View v) {
        // getAdapterPosition returns -1 when the holder is no longer bound. It can also point past
        // the list if a reload shrank the list before the click arrived. Either way the click is
        // ignored.
        if (holder.getAdapterPosition() < 0 || holder.getAdapterPosition() >= entityList.size()) return;
        final UserAnchorBean bean = entityList.get(holder.getAdapterPosition());
        switch (v.getId()){
            case R.id.checkbox:
                RegisterRequest request = new RegisterRequest();
                // The server is asked to make this baby the default, using the bean's user id.
                // Success triggers refresh, so the checkbox states come from the reloaded list
                // rather than local changes.
                request.setIsDefault("1");
                request.setId(bean.getUserId());
                showProgress();
                ClientApi.updateBaby(request, new ResultExtraActionAdapter.ErrorFinishAdapter<LoginResult>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginResult> response) {
                        ToastUtils.showToast("切换默认宝宝成功");
                        refresh();
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeProgress();
                    }
                });
                break;
            case R.id.layout_info:
                Intent intent = new Intent(MineBabyActivity.this, EditBabyActivity.class);
                // The whole bean is passed under the key "CommBean", which needs UserAnchorBean to
                // be Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("CommBean",bean);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the add screen with startActivity, so no result comes back to this activity.
     */
    @OnClick(R.id.tv_add_baby)public void onClick(){
        startActivity(new Intent(this,AddBabyActivity.class));
    }
}
