/*
 * Lists the items returned by ClientApi.getMyConsult for a text query, page by page, with
 * pull-to-refresh. setQuery stores the query, resets paging to page 1 and calls initData. Pulling
 * to refresh goes through refreshData, which also clears noMore, and scrolling to the end
 * increments pageNo. initData fetches the page for query and pageNo, and updateList either
 * replaces or extends questions depending on isLoadMore. Tapping a row opens the post detail
 * screen with that row's bean.
 */
package com.cyvatia.c2.mine.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2.community.activity.PostTextDetailActivity;
import com.cyvatia.c2.mine.adapter.MineQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineQuestionHolder extends BasePage implements OnHolderClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private MineQuestionAdapter questionAdapter;
    private List<ProductBean> questions;

    /**
     * The query starts empty until setQuery supplies one; refreshData reuses the stored value, so
     * pulling to refresh keeps the current filter.
     */
    private String query = "";


    public MineQuestionHolder(Context context) {
        super(context, R.layout.view_recycleview_refresh);
        ButterKnife.bind(this, getRootView());

        questions = new ArrayList<>();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        questionAdapter = new MineQuestionAdapter(mContext, questions);
        recycleView.setAdapter(questionAdapter);
        questionAdapter.setOnHolderClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // noMore is set when a load-more page comes back empty, and it stops further page
                // requests until refreshData clears it.
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
    }

    private void refreshData() {
        noMore = false;
        setQuery(query);
    }

    /**
     * setQuery does not clear noMore, so after the list has reached its end, load-more stays
     * blocked under a new query until a pull-to-refresh runs refreshData.
     */
    public void setQuery(String query) {
        this.query = query;
        hasInited = false;
        isLoadMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setRefreshing(true);

        ClientApi.getMyConsult(query, pageNo, new ResultExtraActionAdapter<ProductResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductResult> baseResponse) {
                hasInited = true;
                updateList(baseResponse.getData().getList());
            }

            @Override
            public void onError(Throwable throwable, String s) {
                // Undoes the increment made by onLoadMore, so a failed page 3 sets pageNo back to
                // 2 and the next scroll requests 3 again.
                if (isLoadMore)
                    --pageNo;
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

        });
    }

    /**
     * An empty first page clears the list and shows the empty-search image. An empty load-more
     * page only sets noMore and shows a toast, and the rows already loaded stay in place.
     */
    private void updateList(List<ProductBean> result) {
        if (result.size() > 0) {
            if (!isLoadMore)
                questions.clear();
            questions.addAll(result);
            warnNoData(false, recycleView, null);
        } else if (isLoadMore) {
            noMore = true;
            ToastUtils.showToast("没有更多数据了");
        } else {
            questions.clear();
            warnNoData(true, recycleView, R.drawable.img_empty_search, null);
        }
        questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // The check rejects NO_POSITION (-1) and any position past the end of the current list,
        // such as a stale holder after the list has shrunk.
        if (position < 0 || position > questions.size() - 1)
            return;
        ProductBean bean = questions.get(position);
        Intent intent = new Intent(mContext, PostTextDetailActivity.class);
        intent.putExtra("CommBean", bean);
        mContext.startActivity(intent);
    }
}
