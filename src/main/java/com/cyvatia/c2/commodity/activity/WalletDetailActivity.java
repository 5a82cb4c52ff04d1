/*
 * Shows a paged list of wallet records with pull-to-refresh and load-more. pageNo, isLoadMore and
 * noMore are inherited fields, and every request path reads them. Pulling to refresh calls
 * refresh(), which rewinds to the first page. Scrolling to the end raises pageNo and sets
 * isLoadMore. Both paths then call initData, which requests the current page; initListData uses
 * the mode flags to either replace or append the rows. A failed load-more rolls pageNo back.
 */
package com.cyvatia.c2.commodity.activity;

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
import com.cyvatia.c2._comm.entity.bean.WalletDetailBean;
import com.cyvatia.c2._comm.entity.result.WalletDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.DividerItemDecoration;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2.mine.adapter.WalletDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailActivity extends BaseActivity implements OnHolderClickListener{

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * The adapter holds this same list object. It is only changed in place and then followed by
     * notifyDataSetChanged, so the adapter always sees the current rows.
     */
    private List<WalletDetailBean> entityList = new ArrayList<>();

    private WalletDetailAdapter adapter;

    /**
     * The page number in effect before any page is loaded, restored by refresh().
     */
    private int firstPageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_wallet_detail), null);
        // The starting page is captured before any load-more can raise pageNo, so refresh can
        // return to it whatever value the base class starts with.
        firstPageNo = pageNo;
        initRecycleView();
        initData();
    }

    private void initRecycleView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL));
        adapter = new WalletDetailAdapter(this, entityList);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // noMore is set once a load-more returns an empty page, and it blocks further
                // increments until refresh clears it. For example, going from page 2 to page 3
                // with nothing on page 3 sets noMore and leaves pageNo at 3.
                if(!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
    }

    /**
     * Resets the mode flags and pageNo, so the request loads the first page again.
     */
    public void refresh(){
        isLoadMore = false;
        noMore = false;
        pageNo = firstPageNo;
        initData();
    }

    @Override
    protected void initData() {
        // The spinner is shown for both refresh and load-more requests; onFinish hides it whatever
        // the outcome.
        swipeRefreshLayout.setRefreshing(true);
        ClientApi.getMyWallet(pageNo, new ResultExtraActionAdapter<WalletDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<WalletDetailResult> response) {
                initListData(response.getData().getList());
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                if(isLoadMore) {
                    // This rolls back the page number only for load-more. If page 3 fails, pageNo
                    // returns to 2, so the next scroll requests page 3 again. A failed refresh
                    // leaves pageNo at the first page and keeps the current rows.
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * A non-empty page replaces the rows on refresh and appends them on load-more. An empty
     * load-more page marks the end and shows a toast without touching the rows. An empty refresh
     * clears the list and shows the no-data warning.
     */
    private void initListData(List list){
        if(list.size() > 0){
            if(!isLoadMore){
                entityList.clear();
            }
            entityList.addAll(list);
            warnNoData(false, recycleView, null);
        }else{
            if(isLoadMore){
                noMore = true;
                ToastUtils.showToast("没有更多数据了");
            }else {
                entityList.clear();
                warnNoData(true, recycleView, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {

    }
}
