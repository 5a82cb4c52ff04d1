/*
 * Shows one post with a paged list of comments and lets the user like, collect or comment on it.
 * The post passed in the "CommBean" extra is drawn at once, then initData fetches fresh post
 * detail (except on load-more) and the current comment page. The flags isLoading, isLoadMore and
 * noMore and the page counter pageNo are shared by the swipe-refresh and load-more listeners and
 * by the request callbacks. The activity is registered on EventBus between onCreate and onDestroy,
 * and an event matching this post's id triggers a full refresh. initView redraws the like and
 * collect state and asks the user to spend points when the post needs an exchange.
 */
package com.cyvatia.c2.community.activity;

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

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.event.EventModels;
import com.cyvatia.c2._comm.activity.CommentSubmitActivity;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.CommentBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.ProductDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2._comm.widget.C2ProgressDialog;
import com.cyvatia.c2._comm.widget.CommWarnDialog;
import com.cyvatia.c2.community.adapter.PostTextDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PostTextDetailActivity extends BaseActivity implements OnHolderClickListener {
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_like)
    TextView tvLike;
    @Bind(R.id.tv_discuss)
    TextView tvDiscuss;
    @Bind(R.id.tv_collect)
    TextView tvCollect;

    /**
     * Seeded with the post from the intent, so the adapter can draw the post header before the
     * network reply arrives.
     */
    private ProductDetailResult productDetailResult =new ProductDetailResult();
    private ProductBean productBean;
    private List<CommentBean> entityList;
    private PostTextDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_text_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initTitle(R.drawable.btn_back, "帖子详情", null);
        // The intent must carry a ProductBean under "CommBean", because initData reads
        // productBean.getId() whether or not this is null.
        productBean = (ProductBean) getIntent().getSerializableExtra("CommBean");
        if (productBean!=null){
            productDetailResult.setPosts(productBean);
            initView(productBean);
        }
        // initRecycleView must run before initData, because the request callbacks write to
        // entityList and call methods on the adapter.
        initRecycleView();
        initData();
    }

    private void initRecycleView() {
        entityList =new ArrayList<>();
        LinearLayoutManager manager =new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        adapter =new PostTextDetailAdapter(this,entityList);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull that starts while a request is still in flight is ignored. The spinner
                // stays up until that request's onFinish clears it.
                if (isLoading) {
                    return;
                }
                refresh();
            }

        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                if (isLoading) {
                    return;
                }
                // Moves to the next page before requesting it. For example, pageNo 2 becomes 3,
                // and if that request fails, onError puts it back to 2 so the same page is asked
                // for again.
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });
        if (productDetailResult!=null){
            adapter.setDetailData(productDetailResult);
        }
    }
    /**
     * Sets the paging state back to the first page and clears noMore, so load-more works again
     * after an earlier empty page.
     */
    private void refresh() {
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        // Set here and cleared by each request's onFinish. On a refresh two requests run, so
        // whichever finishes first clears isLoading and the spinner.
        isLoading=true;
        swipeRefreshLayout.setRefreshing(true);
        if (!isLoadMore){
            // Post detail is re-fetched only on a refresh. On success productBean is replaced with
            // the server's copy, so later clicks and events use its state.
            ClientApi.getPostsDetail(productBean.getId(), new ResultExtraActionAdapter<ProductDetailResult>() {
                @Override
                public void onSuccess(BaseResponse<ProductDetailResult> respInfo) {
                    productBean=respInfo.getData().getPosts();
                    adapter.setDetailData(respInfo.getData());
                    initView(productBean);
                }

                @Override
                public void onError(Throwable tr, String code) {

                }

                @Override
                public void onFinish() {
                    isLoading=false;
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
        // The "2" argument is the same value passed to praises, collect and the comment-submit
        // screen for this kind of post.
        ClientApi.getDiscuss(productBean.getId(), "2", pageNo, new ResultExtraActionAdapter<com.cyvatia.c2._comm.entity.result.CommentResult>() {
            @Override
            public void onError(Throwable tr, String code) {
                // Only a failed load-more undoes its page increment; a failed refresh leaves
                // pageNo at 1.
                if (isLoadMore) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<com.cyvatia.c2._comm.entity.result.CommentResult> respInfo) {
                initListData(respInfo.getData().getList());
            }
        });

    }

    /**
     * Picks the red or grey like icon and the yellow or grey collect icon from the bean's flags,
     * then shows the counts. Because it also checks needExchange, each call can open the exchange
     * prompt again.
     */
    private void initView(final ProductBean productBean) {
        if (productBean.isPraise()){
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like_post_text_red, 0, 0, 0);
        }else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like_post_text_grey, 0, 0, 0);
        }
        tvLike.setText(productBean.getLikesCount());
        if (productBean.isCollect()) {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collect_post_text_yellow, 0, 0, 0);
        } else {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collect_post_text_grey, 0, 0, 0);
        }
        tvCollect.setText(productBean.getCollectCount());
        // The prompt cannot be cancelled. Choice index 1 spends points on an exchange request, and
        // any other choice closes the screen.
        if (productBean.needExchange()){
            final CommWarnDialog warnDialog =new CommWarnDialog(this);
            warnDialog.init("查看该帖子需要消耗"+productBean.getIntegral()+"积分，是否兑换");
            warnDialog.setCancelable(false);
            warnDialog.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, List array, int index) {
                    if (index==1){
                        final C2ProgressDialog progressDialog=new C2ProgressDialog(PostTextDetailActivity.this);
                        progressDialog.show();
                        // The prompt is dismissed only when the exchange succeeds, so after a
                        // failure it stays open for another try. The progress dialog closes in
                        // onFinish in both cases.
                        ClientApi.exchange(productBean.getId(), "6", new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                            @Override
                            public void onSuccess(BaseResponse<CommResult> respInfo) {
                                ToastUtils.showToast("兑换成功");
                                productBean.setIsExchange(true);
                                warnDialog.dismiss();
                            }
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                progressDialog.dismiss();
                            }
                        });
                    }else {
                        warnDialog.dismiss();
                        finish();
                    }
                }
            });
            warnDialog.show();
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {

    }

    @Subscribe
    public void onEventMainThread(EventModels.StringPairEvent event){
        // Refreshes only when the event matches this post's id, which reloads both the detail and
        // page one of the comments.
        if (event.matches(productBean.getId())){
            refresh();
        }
    }
    /**
     * A non-empty page replaces the list on refresh or is appended on load-more. An empty
     * load-more page sets noMore and shows a toast, while an empty refresh clears the list. For
     * example, with 20 comments shown, an empty page 3 leaves the 20 in place and stops further
     * load-more.
     */
    private void initListData(List<CommentBean> list) {
        if (list.size() > 0) {
            if (!isLoadMore) {
                entityList.clear();
            }
            entityList.addAll(list);
        } else if (isLoadMore) {
            noMore = true;
            ToastUtils.showToast("没有更多数据了");
        } else {
            entityList.clear();
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    @OnClick({R.id.tv_like, R.id.tv_discuss, R.id.tv_collect})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_like:
                ClientApi.praises(productBean.getId(), "2", new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> respInfo) {
                        if (productBean.isPraise()){
                            ToastUtils.showToast("已成功取消点赞");
                            productBean.setPraise(false);
                        }else {
                            ToastUtils.showToast("点赞成功");
                            productBean.setPraise(true);
                        }
                        initView(productBean);
                    }
                });
                break;
            case R.id.tv_discuss:
                // Opens the comment form with this post's id and the same "2" style used for the
                // comment list.
                Intent intent =new Intent(this, CommentSubmitActivity.class);
                intent.putExtra("productId",productBean.getId());
                intent.putExtra("style","2");
                startActivity(intent);
                break;
            case R.id.tv_collect:
                ClientApi.collect(productBean.getId(), "2", new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> respInfo) {
                        if (productBean.isCollect()){
                            ToastUtils.showToast("您已成功取消收藏");
                            productBean.setCollect(false);
                        }else {
                            ToastUtils.showToast("您已成功收藏");
                            productBean.setCollect(true);
                        }
                        initView(productBean);
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no event reaches the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
