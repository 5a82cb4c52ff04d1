/*
 * Shows an expert's column: a header with profile stats, and a pager whose tabs hold articles,
 * audio/video and, for experts, answers. onCreate reads a user id, a UserAnchorBean and a showPost
 * flag from the intent, fills the header from the bean if one is present, then initData builds the
 * tabs and fetches the profile. The profile reply repaints the header and may insert the answers
 * tab. Follow and ask taps go through onClick: follow flips the local state after the call
 * succeeds, and ask needs postsScore from the profile reply.
 */
package com.cyvatia.c2.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.ProductDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2.community.holder.ExpertPublishedHolder;
import com.cyvatia.c2.community.holder.PostListHolder;
import com.cyvatia.c2.publish.viewholder.PublishedAnswerHolder;

import java.util.ArrayList;
import java.util.List;

public class ExpertHomeZoonActivity extends BaseActivity {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Pages are kept in the same order as titles, so the tab at index i shows viewList.get(i). Any
     * insertion must happen at the same index in both lists.
     */
    private List<View> viewList = new ArrayList<>();

    @Bind(R.id.iv_user)
    RoundedImageView ivUser;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_intro)
    TextView tvIntro;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.tv_award)
    TextView tvAward;
    @Bind(R.id.tv_publish_count)
    TextView tvPublishCount;
    @Bind(R.id.tv_praise)
    TextView tvPraise;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_follow)
    TextView tvFollow;

    /**
     * titles stays null until initData runs, which makes initUserInfo skip the answers tab when it
     * is called from onCreate.
     */
    List<String> titles;
    private String userId;
    private UserAnchorBean userAnchorBean;
    /**
     * postsScore is set only by the profile reply. It stays null until then, and the ask button
     * does nothing while it is null.
     */
    private String postsScore;
    private boolean showPost = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_expert_zone);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "专栏", null);

        userId = getIntent().getStringExtra("userId");
        userAnchorBean = (UserAnchorBean) getIntent().getSerializableExtra("CommBean");
        showPost = getIntent().getBooleanExtra("showPost", false);
        // The intent's userId takes priority; the bean's id is used only when that extra is empty.
        if (StringUtils.isEmpty(userId) && userAnchorBean != null)
            userId = userAnchorBean.getUserId();
        // This first header paint happens before initData, so titles is still null and only the
        // text and images are filled.
        if (userAnchorBean != null)
            initUserInfo(userAnchorBean);
        initData();
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add("文章");
        titles.add("音/视频");

        indicatorBar.setTitles(titles, titles.size());
        indicatorBar.setViewPager(viewpager);
        // Both holders load content for the same userId. Their root views become pages 0 and 1 in
        // that order, matching the two titles.
        PostListHolder postListHolder = new PostListHolder(this, "", "", userId);
        ExpertPublishedHolder expertPublishedHolder = new ExpertPublishedHolder(this, userId);
        postListHolder.init();
        expertPublishedHolder.init();
        viewList.add(postListHolder.getRootView());
        viewList.add(expertPublishedHolder.getRootView());
        viewpager.setAdapter(new BasePagerAdapter(this, viewList));

        // The reply arrives asynchronously and paints the header a second time, now with server
        // data that may differ from the intent's bean.
        ClientApi.getUserDetail(userId, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductDetailResult> baseResponse) {
                userAnchorBean = baseResponse.getData().getUser();
                postsScore = baseResponse.getData().getPostsScore();
                initUserInfo(userAnchorBean);
            }
        });
        // Unless showPost is set, the screen opens on the last page. With the two pages present at
        // this point that is index 1, the audio/video tab; the answers tab is added only later by
        // the reply.
        if (!showPost)
            viewpager.setCurrentItem(viewList.size() - 1);
    }

    private void initUserInfo(UserAnchorBean userAnchorBean) {
        tvName.setText(userAnchorBean.getNickName());
        ivSex.setImageResource(userAnchorBean.getSexRes());
        tvClass.setText(userAnchorBean.getIntegralGrade());
        tvAward.setText(userAnchorBean.getExpertOrAnchor());
        // The newline puts each label above its count, for example "发布" over 12.
        tvPublishCount.setText("发布\n" + userAnchorBean.getNum());
        tvPraise.setText("被赞\n" + userAnchorBean.getLikesCount());
        tvCollect.setText("收藏\n" + userAnchorBean.getCollectCount());
        if (!StringUtils.isEmpty(userAnchorBean.getIntro())) {
            tvIntro.setVisibility(View.VISIBLE);
            tvIntro.setText(userAnchorBean.getIntro());
        } else {
            tvIntro.setVisibility(View.GONE);
        }
        if (userAnchorBean.getHeadImage() != null) {
            //load user header
            Glide.with(this)
                    .load(userAnchorBean.getHeadImage().getCompressImage())
                    .into(ivUser);
        }
        if (userAnchorBean.isFollow()) {
            tvFollow.setText("已关注");
            // Passing zeros removes the add icon, so a followed user shows the label only.
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvFollow.setText("关注");
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_follow, 0, 0, 0);
        }
        //刷新专家领域
        if (userAnchorBean.isExpert() && titles != null && !titles.contains("问答")) {
            // This runs only for experts once titles exist and lack the answers tab, so a repaint
            // after a follow toggle cannot add the tab twice. The tab goes at index 1 in both
            // titles and viewList, giving articles, answers, audio/video.
            titles.add(1, "问答");
            indicatorBar.setTitles(titles, titles.size());
            indicatorBar.setViewPager(viewpager);

            // Existing pages are detached before a new adapter is built over the updated viewList.
            viewpager.removeAllViews();
            PublishedAnswerHolder publishedAnswerHolder = new PublishedAnswerHolder(this, userId);
            publishedAnswerHolder.init();
            viewList.add(1, publishedAnswerHolder.getRootView());
            viewpager.setAdapter(new BasePagerAdapter(this, viewList));
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    @OnClick({R.id.layout_ask, R.id.layout_follow})
    public void onClick(View view) {
        // BaseActivity handles the click first, then the switch acts on the two ids bound here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_follow:
                ClientApi.follow(userId, new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> baseResponse) {
                        // The follow flag is flipped locally after the call succeeds, and not read
                        // back from the server; before the profile has arrived, its reply
                        // supplies the state instead.
                        if (userAnchorBean == null)
                            return;
                        // After success the flag flips and initUserInfo swaps the label and icon.
                        // Two quick successful calls therefore cancel each other out.
                        if (userAnchorBean.isFollow())
                            userAnchorBean.setFollow(false);
                        else
                            userAnchorBean.setFollow(true);
                        initUserInfo(userAnchorBean);
                    }
                });
                break;
            case R.id.layout_ask:
                // Until the profile reply supplies postsScore, a tap on ask is ignored without any
                // message.
                if (postsScore != null) {
                    Intent intent = new Intent(this, QuestionSubmitActivity.class);
                    intent.putExtra("toUserId", userId);
                    intent.putExtra("postsScore", postsScore);
                    startActivity(intent);
                }
                break;
        }
    }
}
