/*
 * Shows one activity passed in the intent as a ProductBean and lets the user rate each of its
 * evaluation items before submitting. onCreate binds the views, reads the bean, then initData
 * fills the header views and asks the server for the evaluation items. initAppraise puts those
 * items in a list whose rows are rating bars. User ratings are written straight into the shared
 * evaluateList beans, which onClick later checks and sends as JSON.
 */
package com.cyvatia.c2.c2activity.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseAdapter;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.EvaluateBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.EvaluateResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyListView;
import com.cyvatia.c2._comm.widget.CommIndexImagePager;

import java.util.ArrayList;
import java.util.List;

public class AppraiseActivity extends BaseActivity {
    @Bind(R.id.commIndexPager)
    CommIndexImagePager commIndexPager;
    @Bind(R.id.tv_c2_title)
    TextView tvC2Title;
    @Bind(R.id.tv_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.tv_follow_num)
    TextView tvFollowNum;
    @Bind(R.id.tv_status_info)
    TextView tvStatusInfo;
    /**
     * Assigned only in onClick, just before the request that sends it.
     */
    private String labelJson = "";
    private ProductBean productBean;
    /**
     * One list instance is shared by the adapter, the rating listeners and onClick, so it is
     * refilled in place rather than replaced.
     */
    private List<EvaluateBean> evaluateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_appraise);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "活动评价", null);
        // initData dereferences productBean with no null check, so the intent must carry this
        // extra and this line must run first.
        productBean = (ProductBean) getIntent().getSerializableExtra("CommBean");
        initData();
    }

    @Override
    protected void initData() {
        if (productBean.getName() != null) {
            tvC2Title.setText(productBean.getName());
        }
        if (!StringUtils.isEmpty(productBean.getIntro())) {
            tvSubtitle.setText(productBean.getIntro());
        }
        if (!StringUtils.isEmpty(productBean.getBuyNum())) {
            tvFollowNum.setText("已有" + productBean.getCollectCount() + "人收藏");
        }

        if (productBean.isCollect()) {
            tvFollowNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_like_red, 0);
        } else {
            tvFollowNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_like_grey, 0);
        }

        if (!StringUtils.isEmpty(productBean.getBuyNum())) {
            // With buyNum "5" and waitNum 2 this shows "已有5人报名" and "2人申请候补" on two lines.
            tvStatusInfo.setText("已有" + productBean.getBuyNum() + "人报名" + "\n" + productBean.getWaitNum() + "人申请候补");
        }
        if (productBean.getImages() != null && productBean.getImages().size() > 0) {
            commIndexPager.setVisibility(View.VISIBLE);
            commIndexPager.setImageList(productBean.getImages(), 0, true);
        } else {
            commIndexPager.setVisibility(View.VISIBLE);
        }
        // The rating list stays empty until this request succeeds and initAppraise fills it.
        ClientApi.getEvaluate(productBean.getId(), new ResultExtraActionAdapter.ErrorFinishAdapter<EvaluateResult>() {
            @Override
            public void onSuccess(BaseResponse<EvaluateResult> response) {
                initAppraise(response.getData());
            }
        });
    }

    private void initAppraise(EvaluateResult evaluateResult) {
        // Assumes getList returns a non-null list.
        evaluateList.clear();
        evaluateList.addAll(evaluateResult.getList());
        listView.setAdapter(new BaseAdapter(this) {


            @Override
            public int getCount() {
                return evaluateList.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so child views are found again and the listener is replaced
                // on every call, binding each row to its current bean.
                if (convertView == null) {
                    convertView = mLayoutInflater.inflate(R.layout.item_appraise_ratingbar, null);
                }
                final EvaluateBean evaluateBean = evaluateList.get(position);
                final TextView textView = (TextView) convertView.findViewById(R.id.tv_tag_name);
                AppCompatRatingBar ratingBar = (AppCompatRatingBar) convertView.findViewById(R.id.ratingBar);
                textView.setText(evaluateBean.getName());
                ratingBar.setRating(evaluateBean.getScoreFloat());
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // setRating above fires the row's earlier listener with fromUser false.
                        // This check keeps that call from copying the new row's score into the
                        // bean the recycled row showed before.
                        if (fromUser) {
                            // A user rating of 3.5 is stored as the string "3.5" and read back
                            // through getScoreFloat.
                            evaluateBean.setScore(String.valueOf(rating));
                        }
                    }
                });
                return convertView;
            }
        });

    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // This pass checks first and sends nothing if any item is still 0. It shows the name of
        // the first unrated item. An empty list passes.
        for (int j = 0; j < evaluateList.size(); j++) {
            EvaluateBean evaluateBean = evaluateList.get(j);
            if (evaluateBean.getScoreFloat() == 0) {
                ToastUtils.showToast("请为" + evaluateBean.getName() + "做出评价");
                return;
            }
        }
        // Each entry sent holds only the item id and its score from getScoreIntStr, in list order.
        List<EvaluateBean> evaluateJsonList = new ArrayList<>();
        for (int i = 0; i < evaluateList.size(); i++) {
            EvaluateBean evaluateBean = evaluateList.get(i);
            evaluateJsonList.add(new EvaluateBean(evaluateBean.getId(), evaluateBean.getScoreIntStr()));
        }
        // The progress shown here is closed in onFinish below.
        showProgress("正在提交评价");
        labelJson = ClientApi.gson.toJson(evaluateJsonList);
        ClientApi.evaluate(productBean.getId(), labelJson, new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showToast("评价成功");
                // The screen closes only on success; otherwise the user stays and can submit
                // again.
                finish();
            }

            @Override
            public void onFinish() {
                // super.onFinish keeps the adapter's own finish handling before the progress
                // closes.
                super.onFinish();
                closeProgress();
            }
        });
    }
}
