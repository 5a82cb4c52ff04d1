/*
 * Lists posts for either the method or the school section, chosen by the "code" intent extra,
 * along with a banner and a list of users that are fed into MethodHomeAdapter. initData loads one
 * page of posts for the current search text and pageNo, and also reloads the banner and user list.
 * initListData then replaces or appends that page depending on isLoadMore. Pull-to-refresh,
 * clearing the search box and emptying it all go through refresh, while reaching the end of the
 * list asks for the next page. isLoading, isLoadMore, noMore and pageNo are not declared here, and
 * these paths share them to skip requests while one is running.
 */
package com.cyvatia.c2.community.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.BannerResult;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.entity.result.UserAnchorResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.EditTextListenerAdapter;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2._comm.widget.FilterPopupWindow;
import com.cyvatia.c2.community.adapter.MethodHomeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MethodHomeActivity extends BaseActivity implements OnHolderClickListener {

    // 传进来的参数，1表示方法，其他表示学堂
    private String code = "1";
    /**
     * This is the role passed to getUserByRole: "2" in method mode, "3" otherwise.
     */
    private String role = "2";
    /**
     * This is the banner type: "3" in method mode, "4" otherwise. Both defaults match method mode,
     * and initIntentInfo sets them again.
     */
    private String bannerType = "3";
    private List<ProductBean> entityList;
    private MethodHomeAdapter adapter;

    private EditText editSearch;


    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview_search);

        ButterKnife.bind(this);

        initTitle(R.drawable.btn_back, "", null);
        // Must run before initRecycleView and initData, because the adapter and the requests use
        // code, role and bannerType.
        initIntentInfo();
        initRecycleView();
        initData();
    }


    private void initIntentInfo() {
        // The extra replaces the default "1". Any value other than "1" takes the school branch,
        // and GroupHomeActivity sends "2" for the school section.
        code = getIntent().getStringExtra("code");
        // 更改页面内容
        if (code.equals("1")) {
            role = "2";
            bannerType = "3";
            tvTitle.setText("方法");
        } else {
            role = "3";
            bannerType = "4";
            tvTitle.setText("学堂");
        }

    }

    private void initRecycleView() {
        recycleView.setBackgroundResource(R.color.content_view_bg2);
        // The search box is found by id rather than bound by a field. initData reads it, so this
        // must run before the first load.
        editSearch = (EditText) findViewById(R.id.tv_title_search);
        setAutoHideInput(true);
        entityList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);

        // 传入列表项类型
        adapter = new MethodHomeAdapter(this, entityList, code);
        recycleView.setAdapter(adapter);
        adapter.setOnHolderClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignore the gesture while a request is running. The posts request's onFinish
                // clears isLoading and stops the spinner.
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
                // Once a load-more page comes back empty, noMore blocks further pages until
                // refresh resets it. pageNo is bumped before the request, and onError rolls it
                // back.
                if (!noMore) {
                    isLoadMore = true;
                    pageNo++;
                    initData();
                }
            }
        });

        initEditSearch(editSearch, new EditTextListenerAdapter() {
            @Override
            public void onCleared() {
                closeKeyboard(editSearch);
                // 刷新
                refresh();
            }

            @Override
            public void onAfterTextChanged(Editable editable) {
                // Emptying the text by editing reloads the unfiltered list. Non-empty text does
                // not trigger a search on each key.
                if (StringUtils.isEmpty(editSearch.getText().toString())) {
                    refresh();
                }
            }
        });
    }

    /**
     * Resets paging to page 1 with isLoadMore false, so initListData replaces the list instead of
     * appending to it.
     */
    private void refresh() {
        isLoadMore = false;
        noMore = false;
        pageNo = 1;
        initData();
    }

    @Override
    protected void initData() {
        // Only the posts request clears isLoading, in its onFinish. The banner and user requests
        // leave it alone.
        isLoading = true;
        String searchText = editSearch.getText().toString().trim();
        swipeRefreshLayout.setRefreshing(true);

        ClientApi.getPosts("", code, "", searchText, pageNo,
                new ResultExtraActionAdapter<ProductResult>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductResult> response) {
                        initListData(response.getData().getList());
                    }

                    @Override
                    public void onError(Throwable ex, String msg) {
                        // A failed next page undoes the pageNo++ from onLoadMore, so the next
                        // attempt asks for the same page. For example, failing on page 3 leaves
                        // pageNo at 2.
                        if (isLoadMore) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });


        // 获取广告
        ClientApi.getBanner(bannerType, new ResultExtraActionAdapter.ErrorFinishAdapter<BannerResult>() {
            // The banner and user requests are sent again with every page load, load-more
            // included.
            @Override
            public void onSuccess(BaseResponse<BannerResult> response) {
                adapter.setBannerBeanList(response.getData().getList());
            }
        });

        // 获取大咖名师数据
        ClientApi.getUserByRole("1", role, "", 1, new ResultExtraActionAdapter.ErrorFinishAdapter<UserAnchorResult>() {
            @Override
            public void onSuccess(BaseResponse<UserAnchorResult> response) {
                adapter.setAnchorList(response.getData().getList());
            }
        });

    }

    /**
     * Merges one page into entityList. On refresh a non-empty page replaces the list, and on
     * load-more it is appended. An empty page ends paging on load-more, or clears the list and
     * shows the no-data notice on refresh. For example, a refresh with 10 posts gives 10, the next
     * page of 10 gives 20, and an empty third page sets noMore and keeps 20.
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
                warnNoData(true, recycleView, null);
            }
        }
        // The adapter redraws in every case, including the no-more case where the list is
        // unchanged.
        adapter.notifyDataSetChanged();

    }

    @OnClick(R.id.layout_right)
    public void onClick() {
        // Each tap builds a new filter popup, shown below the header's right icon, shifted left by
        // a sixth of the screen width and up by 30.
        FilterPopupWindow popupWindow = new FilterPopupWindow(this);
        popupWindow.setFilterSelectListener(new FilterPopupWindow.FilterSelectListener() {
            @Override
            public void select(String key, String value) {
                if (key.equals("ageType")) {
                    value.equals("all");
                } else {
                    key.equals("languageType");
                }
            }
        });
        popupWindow.showAsDropDown(ivRight, -AppConfig.screenWidth / 6, -30);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View anchor) {

    }
}
