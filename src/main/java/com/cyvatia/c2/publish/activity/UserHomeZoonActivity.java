/*
 * Shows a user's profile page. A ViewPager holds tabs of that user's posts and media, and a
 * question-and-answer tab is inserted when the user is an expert. onCreate reads the intent extras
 * and calls initData. initData chooses between the own-profile and other-profile layout, builds
 * the tabs and starts the profile fetch. initUserInfo fills the header and may rebuild the pager.
 * Later, onClick reads the shared fields userAnchorBean and postsScore to route chat, and repaints
 * the follow label after a follow request succeeds.
 */
package com.cyvatia.c2.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.ProductDetailResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter.ErrorFinishAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2._comm.view.MyViewPager;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2.community.activity.QuestionSubmitActivity;
import com.cyvatia.c2.publish.viewholder.PublishedAnswerHolder;
import com.cyvatia.c2.publish.viewholder.PublishedMediaHolder;
import com.cyvatia.c2.publish.viewholder.PublishedPostHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户首页
 */
public class UserHomeZoonActivity extends BaseActivity {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    MyViewPager viewpager;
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
    @Bind(R.id.tv_private)
    TextView tvPrivate;
    @Bind(R.id.tv_discuss)
    TextView tvDiscuss;

    /**
     * Target user. It comes from the "userId" extra, or from the bean when that extra is empty.
     */
    private String userId;
    /**
     * Latest profile data. It is replaced by the fetch reply and mutated by follow toggles.
     */
    private UserAnchorBean userAnchorBean;
    /**
     * Pages shown by the pager, kept in the same order as titles.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Null until initData runs; initUserInfo checks this before adding the answer tab.
     */
    List<String> titles;
    /**
     * Set only from the profile reply. While it is null, chatting with an expert does nothing.
     */
    private String postsScore;
    private boolean showPost = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_user_zone);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_my_publish), null);

        userId = getIntent().getStringExtra("userId");
        userAnchorBean = (UserAnchorBean) getIntent().getSerializableExtra("CommBean");
        // The default of false ends the pager on its last page, the media page, unless the caller
        // asks for posts.
        showPost = getIntent().getBooleanExtra("showPost", false);

        // The extra wins; the bean's id is used only when the extra is missing or empty.
        if (StringUtils.isEmpty(userId) && null != userAnchorBean) {
            userId = userAnchorBean.getUserId();
        }
        // This runs before initData, so titles is still null and the answer tab cannot be added
        // yet; that happens when the fetched reply arrives.
        if (null != userAnchorBean) {
            initUserInfo(userAnchorBean);
        }
        initData();
    }

    @Override
    protected void initData() {
        // A null userId falls into the else branch and is treated as the user's own page.
        if (null != userId && !userId.equals(AppConfig.getLoginResult().getUserId())) {
            tvPrivate.setVisibility(View.INVISIBLE);
            tvTitle.setText("个人中心");
        } else {
            //自己
            tvPrivate.setVisibility(View.VISIBLE);
            findViewById(R.id.layout_action).setVisibility(View.GONE);
            tvTitle.setText("我的发布");
            // On the own page, swiping between tabs is disabled and only the indicator changes
            // pages.
            viewpager.setNoScroll(true); // 自己不能滑动
        }
        titles = new ArrayList<>();
        titles.add("文章");
        titles.add("音/视频");
        indicatorBar.setTitles(titles, titles.size());
        indicatorBar.setViewPager(viewpager);

        // Posts sit at index 0 and media at index 1 until an answer page is inserted between them.
        PublishedPostHolder postHolder = new PublishedPostHolder(this, "", "", userId);
        PublishedMediaHolder mediaHolder = new PublishedMediaHolder(this, userId);
        postHolder.init();
        mediaHolder.init();
        viewList.add(postHolder.getRootView());
        viewList.add(mediaHolder.getRootView());
        viewpager.setAdapter(new BasePagerAdapter(this, viewList));

        // 拉取用户信息
        ClientApi.getUserDetail(userId, new ErrorFinishAdapter<ProductDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<ProductDetailResult> response) {
                userAnchorBean = response.getData().getUser();
                postsScore = response.getData().getPostsScore();
                initUserInfo(userAnchorBean);
            }
        });

        // With two pages, size() - 1 selects index 1, the media page. This runs before the reply,
        // so a later answer-tab insert rebuilds the adapter.
        if (!showPost) {
            viewpager.setCurrentItem(viewList.size() - 1);
        }
    }

    private void initUserInfo(UserAnchorBean bean) {
        tvName.setText(bean.getNickName());
        ivSex.setImageResource(bean.getSexRes());
        tvClass.setText(bean.getIntegralGrade());
        tvAward.setText(bean.getExpertOrAnchor());
        // Each count shows its label on one line and the number on the next, e.g. "发布\n12".
        tvPublishCount.setText("发布\n" + bean.getNum());
        tvPraise.setText("被赞\n" + bean.getLikesCount());
        tvCollect.setText("收藏\n" + bean.getCollectCount());

        if (!StringUtils.isEmpty(bean.getIntro())) {
            tvIntro.setVisibility(View.VISIBLE);
            tvIntro.setText(bean.getIntro());
        } else {
            tvIntro.setVisibility(View.GONE);
        }
        // Without a head image, no load is started and ivUser keeps whatever it showed before.
        if (bean.getHeadImage() != null) {
            Glide.with(this).load(bean.getHeadImage().getCompressImage()).into(ivUser);
        }
        if (bean.isFollow()) {
            tvFollow.setText("已关注");
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvFollow.setText("关注");
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_follow, 0, 0, 0);
        }

        // The label changes only for experts with a non-empty expert value, and nothing here sets
        // it back.
        if (!StringUtils.isEmpty(bean.getExpert()) && bean.isExpert()) {
            tvDiscuss.setText("咨询");
        }

        // The contains check makes the insert happen once, even though initUserInfo runs on every
        // reply and follow toggle. Example: [文章, 音/视频] becomes [文章, 问答, 音/视频], and viewList gains
        // the answer page at index 1 to match.
        if (bean.isExpert() && null != titles && !titles.contains("问答")) {
            // 加入问答
            titles.add(1, "问答");
            indicatorBar.setTitles(titles, titles.size());
            indicatorBar.setViewPager(viewpager);
            // Old pages are dropped from the pager before a new adapter is set with the three-page
            // list.
            viewpager.removeAllViews();

            PublishedAnswerHolder answerHolder = new PublishedAnswerHolder(this, userId);
            answerHolder.init();
            viewList.add(1, answerHolder.getRootView());
            viewpager.setAdapter(new BasePagerAdapter(UserHomeZoonActivity.this, viewList));
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.tv_private, R.id.layout_chat, R.id.layout_follow})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_private:
                startActivity(new Intent(this, UserPrivateActivity.class));
                break;
            case R.id.layout_chat:
                //聊天按钮
                if (userAnchorBean != null && !StringUtils.isEmpty(userAnchorBean.getExpert()) && userAnchorBean.isExpert()) {
                    if (postsScore != null) {
                        Intent intent = new Intent(this, QuestionSubmitActivity.class);
                        intent.putExtra("toUserId", userId);
                        intent.putExtra("postsScore", postsScore);
                        startActivity(intent);
                    }
                } else if (userAnchorBean != null && !StringUtils.isEmpty(userAnchorBean.getAnchor()) && userAnchorBean.isAnchor()) {
                    ToastUtils.showToast("暂不支持与专业主播聊天");
                } else {
                    Intent intent = AppConfig.getInstance().getIMKit().getChattingActivityIntent(userId, "YOUR_IM_APP_KEY");
                    startActivity(intent);
                }
                break;
            case R.id.layout_follow:
                //添加关注按钮
                ClientApi.follow(userId, new ErrorFinishAdapter<CommResult>() {
                    @Override
                    public void onSuccess(final BaseResponse<CommResult> response) {
                        // Follow state is toggled locally after success rather than read from the
                        // reply; if userAnchorBean is not set yet, the profile reply supplies the
                        // state instead.
                        if (userAnchorBean == null) {
                            return;
                        }
                        if (userAnchorBean.isFollow()) {
                            userAnchorBean.setFollow(false);
                        } else {
                            userAnchorBean.setFollow(true);
                        }
                        // Repaints the follow label. For experts, the answer-tab block is skipped
                        // because titles already holds it.
                        initUserInfo(userAnchorBean);
                    }
                });
                break;
        }
    }
}
