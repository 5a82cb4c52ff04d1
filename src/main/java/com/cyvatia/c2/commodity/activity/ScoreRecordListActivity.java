/*
 * Shows the user's current score, how far they are from the next grade, and a paged list of score
 * records. initRecycleView wires the adapter, pull-to-refresh and load-more. initData then issues
 * two requests: one for the account summary and one for the page in pageNo. The flags isLoadMore
 * and noMore, together with pageNo, are shared by refresh, the load-more listener, initData and
 * initListData. They decide whether a result replaces the list or is appended to it. An intro link
 * opens the score rules page in a WebView.
 */
package com.cyvatia.c2.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.activity.WebViewActivity;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.InformationBean;
import com.cyvatia.c2._comm.entity.bean.ScoreRecordListBean;
import com.cyvatia.c2._comm.entity.bean.UserInfoBean;
import com.cyvatia.c2._comm.entity.result.ScoreRecordResult;
import com.cyvatia.c2._comm.entity.result.WalletDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.InformationUtil;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.DividerItemDecoration;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2.commodity.adapter.ScoreRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:积分记录列表
 */
public class ScoreRecordListActivity extends BaseActivity implements OnHolderClickListener {
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_next_class)
    TextView tvNextClass;

    private ScoreRecordAdapter adapter;
    /**
     * The single list instance handed to the adapter; it is only cleared and refilled, never
     * replaced, so the adapter keeps seeing the same data.
     */
    private List<ScoreRecordListBean> entityList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_score_record);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "积分", null);

        // The adapter must exist before initData, since initListData calls
        // adapter.notifyDataSetChanged when the first page arrives.
        initRecycleView();
        initData();
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        adapter = new ScoreRecordAdapter(this, entityList);
        recycleView.setAdapter(adapter);

        adapter.setOnHolderClickListener(this);
        //刷新监听器
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        //加载更多监听器
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once an empty page has set noMore, further scroll-to-bottom events request
                // nothing until refresh resets the flag.
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
    }

    /**
     * Resets paging to the first page so that the next result replaces the list instead of being
     * appended.
     */
    public void refresh() {
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshing(true);
        // The account summary is requested again on every page load and refresh, independently of
        // the list request.
        ClientApi.getMyAccount(new ResultExtraActionAdapter.ErrorFinishAdapter<WalletDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<WalletDetailResult> response) {
                tvScore.setText(response.getData().getIntegral());
                UserInfoBean userInfoBean = AppConfig.getUserInfoResult().getUser();
                if (userInfoBean != null) {
                    // With nextIntegral 500 and totalIntegral 320 the label reads "（再积180积分升级为"
                    // followed by the next grade name and "）".
                    tvNextClass.setText("（再积" + (userInfoBean.getNextIntegral() - userInfoBean.getTotalIntegral()) + "积分升级为" + userInfoBean.getNextIntegralGrade() + "）");
                }
            }

        });
        // Only this request's onFinish turns the spinner off, so it stops when the list call ends,
        // regardless of the account call.
        ClientApi.getMyScore(pageNo, new ResultExtraActionAdapter<ScoreRecordResult>() {
            @Override
            public void onSuccess(BaseResponse<ScoreRecordResult> response) {
                initListData(response.getData().getList());
            }

            @Override
            public void onError(Throwable e, String message) {
                // Undoes the increment made by onLoadMore; for example, if pageNo went from 2 to 3
                // and the call fails, it returns to 2 so the next load-more asks for page 3 again.
                if (isLoadMore) pageNo--;
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Decides from isLoadMore whether the page replaces or extends entityList. An empty page means
     * "no more" during load-more, or "no data" on a refresh or first load.
     */
    private void initListData(List list) {
        if (list.size() > 0) {
            // On a refresh or the first load, old records are dropped before the new page is
            // added.
            if (!isLoadMore) {
                entityList.clear();
            }
            entityList.addAll(list);
            warnNoData(false, recycleView, null);
        } else {
            //加载更多时才给没有更多数据的提示
            if (isLoadMore) {
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                //不是加载更多说明是刷新或者最初进入
                entityList.clear();
                warnNoData(true, recycleView, null);
            }
        }
        // Runs on every path, so the adapter is told about both cleared and extended lists.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_intro)
    public void onClick() {
        // Does nothing if no information entry of the score URL type is available.
        InformationBean informationBean = InformationUtil.getInformationByType(Constant.URLInformationType.scoreUrl);
        if (informationBean != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", informationBean.getTitle());
            intent.putExtra("urlData", informationBean.getUrl());
            startActivity(intent);
        }
    }

    /**
     * Item taps are received but deliberately have no effect.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View v) {
    }
}
