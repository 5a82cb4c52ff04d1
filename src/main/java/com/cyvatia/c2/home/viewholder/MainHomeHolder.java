/*
 * Builds the home screen as a vertical stack of five sections inside a pull-to-refresh layout: a
 * user header, then channel, podcast, forum and goods grids. Each section is its own BasePage with
 * its own layout and ButterKnife bindings. Its initData fetches data through ClientApi and fills
 * its views in the success callback. The four grid sections share one scheme: a two-tab radio
 * group, a four-column grid capped at four items from displayList, and one lazily filled cache per
 * tab. A pull clears hasInited and rebuilds every section from new instances, so all caches start
 * empty again.
 */
package com.cyvatia.c2.home.viewholder;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.activity.MainHomeActivity;
import com.cyvatia.c2._comm.activity.MineQRCodeActivity;
import com.cyvatia.c2._comm.base.BaseAdapter;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.MemberShipTypeBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.bean.UserInfoBean;
import com.cyvatia.c2._comm.entity.result.MembershipTypeResult;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.entity.result.UserInfoResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.BannerNavigator;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.permission.PermissionUtils;
import com.cyvatia.c2._comm.view.CircleProgressBar;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2._comm.widget.CommIndexImagePager;
import com.cyvatia.c2.broadcast.activity.ChannelHomeActivity;
import com.cyvatia.c2.broadcast.activity.ChannelPlayDetailActivity;
import com.cyvatia.c2.broadcast.activity.PodcastHomeActivity;
import com.cyvatia.c2.broadcast.activity.PodcastPlayListActivity;
import com.cyvatia.c2.broadcast.activity.RankMediaActivity;
import com.cyvatia.c2.broadcast.activity.VideoPlayDetailActivity;
import com.cyvatia.c2.commodity.activity.MembershipDetailActivity;
import com.cyvatia.c2.commodity.activity.StoreHomeActivity;
import com.cyvatia.c2.community.activity.PostTextDetailActivity;
import com.cyvatia.c2.mine.activity.MineMsgListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainHomeHolder extends BasePage {

    /**
     * Container that initData empties and refills with the five section root views.
     */
    @Bind(R.id.layout_main_home)
    LinearLayout layoutMainHome;
    /**
     * Its pull gesture triggers refreshData, and initData also drives its spinner directly.
     */
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * ButterKnife.bind must run before setupRefreshListener, because swipeRefreshLayout and
     * layoutMainHome stay null until the binder assigns them.
     */
    public MainHomeHolder(Context context) {
        super(context, R.layout.view_main_home);
        ButterKnife.bind(this, getRootView());

        initTitle(R.drawable.icon_scan, "首页", R.drawable.icon_mine_msg);

        setupRefreshListener();
    }

    /**
     * Every pull gesture goes through refreshData, which forces initData to rebuild the whole page
     * even if it ran before.
     */
    private void setupRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Clearing hasInited first is what lets initData get past its guard; without it, a pull would
     * reload nothing.
     */
    private void refreshData() {
        hasInited = false;
        initData();
    }

    /**
     * Runs at most once per hasInited cycle. The guard returns early while hasInited is true, and
     * hasInited only becomes true 800 ms after a build starts, in the posted Runnable below. Each
     * run throws away the old sections and creates new HeaderInfoAdapter, ChannelHolder,
     * ForumHolder, PodcastHolder and GoodsHolder instances, so their cached lists and userInfo
     * start empty again.
     */
    @Override
    protected void initData() {

        if (hasInited)
            return;

        HeaderInfoAdapter header;
        ChannelHolder channel;
        ForumHolder forum;
        PodcastHolder podcast;
        GoodsHolder goods;

        // Removing the old section views first keeps repeated refreshes from stacking a second
        // copy of every section below the first.
        layoutMainHome.removeAllViews();

        header = new HeaderInfoAdapter(mContext);
        channel = new ChannelHolder(mContext);
        forum = new ForumHolder(mContext);
        podcast = new PodcastHolder(mContext);
        goods = new GoodsHolder(mContext);

        // The spinner is shown for a fixed 800 ms and then hidden by the Runnable. It is not tied
        // to when any section's request finishes, so slow responses can arrive after the spinner
        // is gone.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                hasInited = true;
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 800);

        // On screen the order follows these addView calls (header, channel, podcast, forum,
        // goods), even though init below runs forum before podcast.
        layoutMainHome.addView(header.getRootView());
        layoutMainHome.addView(channel.getRootView());
        layoutMainHome.addView(podcast.getRootView());
        layoutMainHome.addView(forum.getRootView());
        layoutMainHome.addView(goods.getRootView());

        // init runs for each section only after all five root views are attached to
        // layoutMainHome.
        header.init();
        channel.init();
        forum.init();
        podcast.init();
        goods.init();
    }

    /**
     * Opens the QR scanner when the camera permission is already granted. Otherwise it asks for
     * the permission and does nothing more, so the user has to tap again after granting it.
     */
    @OnClick(R.id.layout_left)
    public void onScan() {
        // The intent is built up front but only used on the granted path.
        Intent intent = new Intent(mContext, CaptureActivity.class);

        // Starting an activity for a result and requesting a permission both need an Activity, so
        // with any other Context the tap is a no-op.
        if (mContext != null && mContext instanceof Activity) {
            // The scan result is delivered to the host Activity's onActivityResult under
            // Constant.RequestCode.CAPTURE_CODE, not to this holder.
            if (PermissionUtils.hasPermission(mContext, Manifest.permission.CAMERA)) {
                ((Activity) mContext).startActivityForResult(intent, Constant.RequestCode.CAPTURE_CODE);
            } else {
                ArrayList<String> dangers = new ArrayList<>();
                dangers.add(Manifest.permission.CAMERA);

                // shouldShowRationale picks one of two paths, both using request code 1. If the
                // user has declined before, a rationale dialog asks for camera access; otherwise
                // the system permission request is shown straight away.
                if (PermissionUtils.shouldShowRationale((Activity) mContext, dangers)) {
                    //已经拒绝过，则再次弹出提示框
                    PermissionUtils
                            .rationale((Activity) mContext, 1)
                            .setMessage("请先授权相机权限")
                            .show();
                } else
                    PermissionUtils.requestPermissions((Activity) mContext, 1, new String[]{Manifest.permission.CAMERA});
            }
        }
    }

    /**
     * Opens the message list with the extra type set to "1"; the tap is skipped when mContext is
     * null.
     */
    @OnClick(R.id.layout_right)
    public void goMineMessage() {
        if (mContext != null) {
            Intent intent = new Intent(mContext, MineMsgListActivity.class);
            intent.putExtra("type", "1");
            mContext.startActivity(intent);
        }
    }

    /**
     * Header section. It fills the user card, membership, score ring and ticket count from one
     * getUserInfo response, binds the remote banner pager, and routes taps on four labels to their
     * activities. It keeps the fetched UserInfoBean so the QR button can pass it on.
     */
    public static class HeaderInfoAdapter extends BasePage implements View.OnClickListener {

        @Bind(R.id.layout_main_home_header)
        LinearLayout layoutMainHomeHeader;
        @Bind(R.id.iv_user)
        RoundedImageView ivUser;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.iv_sex)
        ImageView ivSex;
        @Bind(R.id.tv_class)
        TextView tvClass;
        @Bind(R.id.circleProgressBar)
        CircleProgressBar circleProgressBar;
        @Bind(R.id.tv_channel)
        TextView tvChannel;
        @Bind(R.id.tv_podcast)
        TextView tvPodcast;
        @Bind(R.id.tv_ranking)
        TextView tvRanking;
        @Bind(R.id.comm_index_pager)
        CommIndexImagePager commIndexPager;
        @Bind(R.id.tv_member)
        TextView tvMember;
        @Bind(R.id.tv_member_deadline)
        TextView tvMemberDeadline;
        @Bind(R.id.tv_score)
        TextView tvScore;
        @Bind(R.id.tv_next_class)
        TextView tvNextClass;
        @Bind(R.id.tv_ticket_num)
        TextView tvTicketNum;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.iv_class)
        ImageView ivClass;
        @Bind(R.id.tv_market)
        TextView tvMarket;
        @Bind(R.id.btn_qr_code)
        Button btnQrCode;

        /**
         * Stays null until getUserInfo succeeds, and the QR button checks it and does nothing
         * before then.
         */
        private UserInfoBean userInfo;

        protected HeaderInfoAdapter(Context context) {
            super(context, R.layout.item_main_home_header);
            ButterKnife.bind(this, getRootView());
        }

        @Override
        protected void initData() {
            // These four labels share one listener, this, so their taps land in onClick(View) and
            // are told apart by view id. The QR button instead reaches the no-argument onClick
            // through its binder.
            tvChannel.setOnClickListener(this);
            tvPodcast.setOnClickListener(this);
            tvRanking.setOnClickListener(this);
            tvMarket.setOnClickListener(this);

            //banner
            BannerNavigator.getInstance().bindRemoteBanners(commIndexPager, "1");

            // Only onSuccess is overridden here, so nothing in this class updates the header views
            // when the request fails.
            ClientApi.getUserInfo(new ResultExtraActionAdapter.ErrorFinishAdapter<UserInfoResult>() {
                @Override
                public void onSuccess(BaseResponse<UserInfoResult> response) {
                    // Every view below is written from this one object, which is also kept for the
                    // QR page.
                    userInfo = response.getData().getUser();

                    // A non-empty member name shows the name, its end time prefixed with "有效期:"
                    // and the normal logo. An empty one shows "未购买会籍", a blank deadline and the
                    // grey logo.
                    if (!StringUtils.isEmpty(userInfo.getMember())) {
                        tvMember.setText(userInfo.getMember());
                        tvMemberDeadline.setText("有效期:" + userInfo.getMemberEndTime());
                        ivLogo.setImageResource(R.drawable.logo_normal);
                    } else {
                        tvMember.setText("未购买会籍");
                        tvMemberDeadline.setText("");
                        ivLogo.setImageResource(R.drawable.logo_normal_grey);
                    }

                    // Without a head image the avatar is left as it is.
                    if (userInfo.getHeadImage() != null)
                        Glide.with(mContext).load(userInfo.getHeadImage().getCompressImage()).into(ivUser);
                    tvNickname.setText(userInfo.getNickName());
                    ivSex.setImageResource(userInfo.getSexRes());
                    tvClass.setText(userInfo.getIntegralGrade());
                    // The score text is the total over the next threshold. With totalIntegral 350
                    // and nextIntegral 500 it reads "350/500", and the ring's maximum is set to
                    // 500 before animateScore runs it up to 350.
                    tvScore.setText(userInfo.getTotalIntegral() + "/" + userInfo.getNextIntegral());
                    circleProgressBar.setMaxNum(userInfo.getNextIntegral());
                    animateScore(userInfo.getTotalIntegral());
                    // The gap to the next grade is nextIntegral minus totalIntegral. For 500 − 350
                    // the text is "再积150积分升级为" followed by the next grade name.
                    tvNextClass.setText("再积" + (userInfo.getNextIntegral() - userInfo.getTotalIntegral()) + "积分升级为" + userInfo.getNextIntegralGrade());
                    tvTicketNum.setText("当前活动券张数 " + userInfo.getVolumeNum());

                    // The grade icon is only loaded when a URL is present; otherwise ivClass keeps
                    // its previous image.
                    if (!StringUtils.isEmpty(userInfo.getIcon())) {
                        Glide.with(mContext).load(userInfo.getIcon()).into(ivClass);
                    }
                }
            });
        }

        /**
         * Animates the ring from 0 up to score over 1200 ms instead of setting the value at once.
         */
        private void animateScore(int score) {
            // ObjectAnimator drives the "currentNum" property by reflection, so CircleProgressBar
            // needs a setCurrentNum(int) setter. Renaming that setter would stop the animation
            // from updating the ring.
            ObjectAnimator animator = ObjectAnimator.ofInt(circleProgressBar, "currentNum", 0, score);
            // With a tension of 3.0 the value runs past score before settling back on it, so a
            // target of 350 briefly shows a larger number.
            animator.setInterpolator(new OvershootInterpolator(3.0f));
            animator.setDuration(1200);
            animator.start();
        }

        /**
         * Called by the binder for btn_qr_code; it passes the cached user to MineQRCodeActivity in
         * the "CommBean" extra.
         */
        @OnClick({R.id.btn_qr_code})
        public void onClick() {
            // Before getUserInfo has succeeded the tap is ignored, since there is no user bean to
            // put in the intent.
            if (userInfo != null) {
                Intent intent = new Intent(mContext, MineQRCodeActivity.class);
                intent.putExtra("type", "1"); // 二维码页面显示类型，1代表为首页页面
                intent.putExtra("CommBean", userInfo);
                mContext.startActivity(intent);
            }
        }

        /**
         * Handles the four labels registered in initData; any other id falls through the switch
         * and does nothing.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_market:    // 积分商城
                    mContext.startActivity(new Intent(mContext, StoreHomeActivity.class));
                    break;
                case R.id.tv_channel:   // 频道
                    mContext.startActivity(new Intent(mContext, ChannelHomeActivity.class));
                    break;
                case R.id.tv_podcast:   // 播客
                    mContext.startActivity(new Intent(mContext, PodcastHomeActivity.class));
                    break;
                case R.id.tv_ranking:   // 媒体排行榜
                    mContext.startActivity(new Intent(mContext, RankMediaActivity.class));
                    break;
            }
        }
    }

    /**
     * Channel section: a four-column grid of up to four channels that the radio group switches
     * between a new list and a hot list. Each list is fetched once through getClassifyProduct and
     * then reused from newList or hotList. displayList holds whatever the grid currently shows.
     */
    public static class ChannelHolder extends BasePage {

        @Bind(R.id.iv_switch_bg)
        ImageView ivSwitchBg;
        @Bind(R.id.radio_new)
        RadioButton radioNew;
        @Bind(R.id.radio_hot)
        RadioButton radioHot;
        @Bind(R.id.layout_container)
        GridView layoutContainer;
        @Bind(R.id.radio_group)
        RadioGroup radioGroup;
        @Bind(R.id.tv_more)
        TextView tvMore;

        /**
         * The adapter reads only this list, so every change must be followed by
         * notifyDataSetChanged for the grid to redraw.
         */
        private List<ProductBean> displayList = new ArrayList<>();
        BaseAdapter adapter;

        /**
         * Null means not fetched yet. Once set, it is reused on every later switch to its tab and
         * is never cleared within this instance.
         */
        private List<ProductBean> newList; //最新的加入到里面
        private List<ProductBean> hotList; //热点内容加载
        /**
         * Records the tab most recently chosen and is set at the start of loadChannels. The
         * callbacks compare against it so a late response for the other tab does not overwrite the
         * grid.
         */
        private boolean showingNew = true;

        protected ChannelHolder(Context context) {
            super(context, R.layout.item_main_home_comm);
            ButterKnife.bind(this, getRootView());
        }

        @Override
        protected void initData() {

            radioNew.setText("最新频道");
            radioHot.setText("最热频道");

            // Four columns with getCount capped at four gives a single row.
            layoutContainer.setNumColumns(4);
            layoutContainer.setFocusable(false);

            // The view fields on this anonymous adapter are reassigned on every getView call and
            // only used within that call.
            adapter = new BaseAdapter(mContext) {

                ImageView iv_book;
                TextView tv_content;
                TextView tvType;
                TextView tv_num;

                @Override
                public int getCount() {
                    // Caps the cell count: 10 channels in displayList still give 4 cells, and an
                    // empty list gives none.
                    return Math.min(displayList.size(), 4);
                }

                @Override
                public View getView(int i, View view, ViewGroup viewGroup) {
                    // A recycled cell is reused as it is, and a new one is inflated without a
                    // parent.
                    if (view == null) {
                        view = mLayoutInflater.inflate(R.layout.item_main_home_podcast, null);
                    }

                    // No holder object is kept, so the four child views are looked up again on
                    // every call. A channel without a cover loads a null model into Glide, which
                    // clears a recycled cell's previous cover.
                    iv_book = (ImageView) view.findViewById(R.id.iv_book);
                    tv_content = (TextView) view.findViewById(R.id.tv_content);
                    tvType = (TextView) view.findViewById(R.id.tv_type);
                    tv_num = (TextView) view.findViewById(R.id.tv_num);

                    ProductBean book = displayList.get(i);

                    //cover
                    if (book.getCover() != null)
                        Glide.with(mContext).load(book.getCover().getCompressImage()).into(iv_book);
                    else
                        Glide.with(mContext).load((String) null).into(iv_book);
                    tv_content.setText(book.getName());
                    tvType.setText(book.getTypeName());
                    tv_num.setText(book.getPlayCount());
                    // The position is stored on the cell and read back at click time, so a tap
                    // opens whatever displayList holds at that index then, not necessarily the
                    // item that was drawn.
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, ChannelPlayDetailActivity.class);
                            intent.putExtra("CommBean", displayList.get((int) view.getTag()));
                            mContext.startActivity(intent);
                        }
                    });
                    return view;
                }
            };

            layoutContainer.setAdapter(adapter);

            //load channels
            loadChannels(true);

            // The tab listener is registered after the first load. Setting it does not fire it, so
            // the first list comes only from the loadChannels(true) call above.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                    // Any id other than radio_new is treated as the hot tab, and the switch
                    // background moves to the matching side.
                    if (id == R.id.radio_new) {
                        ivSwitchBg.setBackgroundResource(R.drawable.bg_tag_left);
                        loadChannels(true);
                    } else {
                        ivSwitchBg.setBackgroundResource(R.drawable.bg_tag_right);
                        loadChannels(false);
                    }
                }
            });

            // The binder wires no click for tv_more in this section, so it is set here to open
            // ChannelHomeActivity.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ChannelHomeActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }

        /**
         * Switches the grid to the requested tab, fetching that tab's list on first use and
         * copying from the cache after that. Example: open the new tab (request A sent, grid
         * emptied), then tap hot before A returns (showingNew becomes false, request B sent, grid
         * emptied). When A arrives it only fills newList. When B arrives, showingNew is still
         * false, so it fills the grid.
         */
        private void loadChannels(boolean isNew) {
            // Set before any request so the callbacks, which read it later, see the latest choice.
            showingNew = isNew;
            if (isNew) {
                if (newList == null) {
                    // The two tabs call getClassifyProduct with the same arguments except the
                    // second one, "1" here and "2" for hot; pageNo is inherited.
                    ClientApi.getClassifyProduct("1", "1", "", pageNo, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductResult>() {
                        @Override
                        public void onSuccess(BaseResponse<ProductResult> response) {
                            newList = response.getData().getList();
                            // The cache is filled either way, but the grid is only touched if the
                            // new tab is still the one showing.
                            if (showingNew) {
                                displayList.clear();
                                displayList.addAll(newList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });

                    // This clear runs right after the request is sent, before the callback, so the
                    // grid empties while it waits. The callback then refills it if its tab is still shown.
                    displayList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // Cached path: no request is sent and the grid switches at once.
                    displayList.clear();
                    displayList.addAll(newList);
                    adapter.notifyDataSetChanged();
                }

            } else {
                if (hotList == null) {
                    // On the hot path the grid is emptied before the request is sent rather than
                    // after. The notify below still runs before the response is handled, so the
                    // grid shows empty while waiting, just as on the new path.
                    displayList.clear();
                    ClientApi.getClassifyProduct("1", "2", "", pageNo, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductResult>() {
                        @Override
                        public void onSuccess(BaseResponse<ProductResult> response) {
                            hotList = response.getData().getList();
                            // Mirrors the new-tab check: the response only reaches the grid if hot
                            // is still selected.
                            if (!showingNew) {
                                displayList.clear();
                                displayList.addAll(hotList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    adapter.notifyDataSetChanged();
                } else {
                    displayList.clear();
                    displayList.addAll(hotList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Podcast section, built the same way as the channel section. It requests getClassifyProduct
     * with "2" as its first argument, and on a tap the item's formatType picks which screen opens.
     */
    public static class PodcastHolder extends BasePage {

        @Bind(R.id.iv_switch_bg)
        ImageView ivSwitchBg;
        @Bind(R.id.radio_new)
        RadioButton radioNew;
        @Bind(R.id.radio_hot)
        RadioButton radioHot;
        @Bind(R.id.layout_container)
        GridView layoutContainer;
        @Bind(R.id.radio_group)
        RadioGroup radioGroup;
        @Bind(R.id.tv_more)
        TextView tvMore;

        private List<ProductBean> displayList = new ArrayList<>();
        BaseAdapter adapter;

        private List<ProductBean> newList; //最新的加入到里面
        private List<ProductBean> hotList; //热点内容加载
        private boolean showingNew = true;

        protected PodcastHolder(Context context) {
            super(context, R.layout.item_main_home_comm);
            ButterKnife.bind(this, getRootView());
        }

        @Override
        protected void initData() {

            radioNew.setText("最新播客");
            radioHot.setText("最热播客");

            layoutContainer.setNumColumns(4);
            layoutContainer.setFocusable(false);

            // Same adapter shape as the channel grid: at most four cells, child views looked up on
            // each call, and the position kept in the view tag.
            adapter = new BaseAdapter(mContext) {

                ImageView iv_book;
                TextView tv_content;
                TextView tvType;
                TextView tv_num;

                @Override
                public int getCount() {
                    return Math.min(displayList.size(), 4);
                }

                @Override
                public View getView(int i, View view, ViewGroup viewGroup) {
                    if (view == null) {
                        view = mLayoutInflater.inflate(R.layout.item_main_home_podcast, null);
                    }

                    iv_book = (ImageView) view.findViewById(R.id.iv_book);
                    tv_content = (TextView) view.findViewById(R.id.tv_content);
                    tvType = (TextView) view.findViewById(R.id.tv_type);
                    tv_num = (TextView) view.findViewById(R.id.tv_num);

                    ProductBean book = displayList.get(i);

                    //cover
                    if (book.getCover() != null)
                        Glide.with(mContext).load(book.getCover().getCompressImage()).into(iv_book);
                    else
                        Glide.with(mContext).load((String) null).into(iv_book);
                    tv_content.setText(book.getName());
                    tvType.setText(book.getTypeName());
                    tv_num.setText(book.getPlayCount());
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The bean is read from displayList at click time. A formatType of "1"
                            // opens PodcastPlayListActivity and any other value opens
                            // VideoPlayDetailActivity, both receiving the bean as "CommBean".
                            ProductBean bean = displayList.get((int) view.getTag());
                            if (bean.getFormatType().equals("1")) {
                                Intent intent = new Intent(mContext, PodcastPlayListActivity.class);
                                intent.putExtra("CommBean", bean);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, VideoPlayDetailActivity.class);
                                intent.putExtra("CommBean", bean);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    return view;
                }
            };

            layoutContainer.setAdapter(adapter);

            //load podcasts
            loadPodcasts(true);

            // As in the channel section, any id other than radio_new selects the hot tab, and the
            // switch background follows the selection.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                    if (id == R.id.radio_new) {
                        ivSwitchBg.setBackgroundResource(R.drawable.bg_tag_left);
                        loadPodcasts(true);
                    } else {
                        ivSwitchBg.setBackgroundResource(R.drawable.bg_tag_right);
                        loadPodcasts(false);
                    }
                }
            });

            // tv_more has no binder click in this section either, so this listener opens
            // PodcastHomeActivity.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PodcastHomeActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }

        /**
         * Same lazy two-cache scheme as loadChannels, with showingNew set first so a late response
         * for the unselected tab only fills its cache.
         */
        private void loadPodcasts(boolean isNew) {
            showingNew = isNew;
            if (isNew) {
                if (newList == null) {
                    // Differs from the channel request only in the first argument. The new and hot
                    // requests here differ in the second argument, "1" versus "2".
                    ClientApi.getClassifyProduct("2", "1", "", pageNo, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductResult>() {
                        @Override
                        public void onSuccess(BaseResponse<ProductResult> response) {
                            newList = response.getData().getList();
                            if (showingNew) {
                                displayList.clear();
                                displayList.addAll(newList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });

                    displayList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    displayList.clear();
                    displayList.addAll(newList);
                    adapter.notifyDataSetChanged();
                }

            } else {
                if (hotList == null) {
                    // The grid is emptied before the hot request goes out and refilled by the
                    // callback if hot is still selected.
                    displayList.clear();
                    ClientApi.getClassifyProduct("2", "2", "", pageNo, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductResult>() {
                        @Override
                        public void onSuccess(BaseResponse<ProductResult> response) {
                            hotList = response.getData().getList();
                            if (!showingNew) {
                                displayList.clear();
                                displayList.addAll(hotList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    adapter.notifyDataSetChanged();
                } else {
                    displayList.clear();
                    displayList.addAll(hotList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Forum section: shows up to four posts with their first image and title, switching between
     * two sorts fetched through getSortedPosts. Unlike the other grids it tracks the selected tab
     * in the string type rather than a boolean. Its more label calls setCurrent on
     * MainHomeActivity instead of starting an activity.
     */
    public static class ForumHolder extends BasePage {

        @Bind(R.id.iv_switch_bg)
        ImageView ivSwitchBg;
        @Bind(R.id.radio_new)
        RadioButton radioNew;
        @Bind(R.id.radio_hot)
        RadioButton radioHot;
        @Bind(R.id.layout_container)
        GridView layoutContainer;
        @Bind(R.id.radio_group)
        RadioGroup radioGroup;
        @Bind(R.id.tv_more)
        TextView tvMore;

        private List<ProductBean> displayList = new ArrayList<>();
        BaseAdapter adapter;

        private List<ProductBean> newList; //最新的加入到里面
        private List<ProductBean> hotList; //热点内容加载

        /**
         * Holds "1" or "2" once loadPosts has run, and is null before that.
         */
        private String type;

        protected ForumHolder(Context context) {
            super(context, R.layout.item_main_home_comm);
            ButterKnife.bind(this, getRootView());
        }

        @Override
        protected void initData() {

            radioNew.setText("最新论坛");
            radioHot.setText("最热论坛");

            layoutContainer.setNumColumns(4);
            layoutContainer.setFocusable(false);

            // Uses the forum cell layout with two children, because posts carry a title and an
            // image list instead of a cover.
            adapter = new BaseAdapter(mContext) {

                ImageView iv_book;
                TextView tv_content;

                @Override
                public int getCount() {
                    return Math.min(displayList.size(), 4);
                }

                @Override
                public View getView(int i, View view, ViewGroup viewGroup) {
                    if (view == null) {
                        view = mLayoutInflater.inflate(R.layout.item_main_home_forum, null);
                    }

                    iv_book = (ImageView) view.findViewById(R.id.iv_book);
                    tv_content = (TextView) view.findViewById(R.id.tv_content);

                    // Only the first image is shown, and only when the list is non-empty;
                    // otherwise no image is loaded into the cell.
                    ProductBean post = displayList.get(i);

                    //cover
                    if (post.getImages() != null && post.getImages().size() > 0) {
                        Glide.with(mContext).load(post.getImages().get(0).getCompressImage()).into(iv_book);
                    }
                    tv_content.setText(post.getTitle());
                    // As in the other grids, the tag carries the position so the click resolves
                    // the post from displayList when it is tapped.
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, PostTextDetailActivity.class);
                            intent.putExtra("CommBean", displayList.get((int) view.getTag()));
                            mContext.startActivity(intent);
                        }
                    });
                    return view;
                }
            };

            layoutContainer.setAdapter(adapter);

            //load posts
            loadPosts(true);

            // The tab switch follows the same rule as the other sections: radio_new loads the new
            // sort, and any other id loads the hot one.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                    if (id == R.id.radio_new) {
                        ivSwitchBg.setBackgroundResource(R.drawable.bg_tag_left);
                        loadPosts(true);
                    } else {
                        ivSwitchBg.setBackgroundResource(R.drawable.bg_tag_right);
                        loadPosts(false);
                    }
                }
            });
        }

        /**
         * Follows the lazy two-cache scheme of the other sections, with type in place of
         * showingNew. type is set before any request, and each callback fills the grid only if
         * type still holds the value it was sent with.
         */
        private void loadPosts(boolean isNew) {
            if (isNew) {
                // type records the last requested sort and is the only value sent to getSortedPosts.
                type = "1";
                if (newList == null) {
                    ClientApi.getSortedPosts(type, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductResult>() {
                        @Override
                        public void onSuccess(BaseResponse<ProductResult> response) {
                            newList = response.getData().getList();
                            // A late "1" response that arrives after the user moved to the hot tab
                            // only fills newList, because type is then "2".
                            if ("1".equals(type)) {
                                displayList.clear();
                                displayList.addAll(newList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });

                    displayList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    displayList.clear();
                    displayList.addAll(newList);
                    adapter.notifyDataSetChanged();
                }

            } else {
                type = "2";
                if (hotList == null) {
                    displayList.clear();
                    ClientApi.getSortedPosts(type, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductResult>() {
                        @Override
                        public void onSuccess(BaseResponse<ProductResult> response) {
                            hotList = response.getData().getList();
                            // Likewise, a late "2" response leaves the grid alone when type has
                            // gone back to "1".
                            if ("2".equals(type)) {
                                displayList.clear();
                                displayList.addAll(hotList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    adapter.notifyDataSetChanged();
                } else {
                    displayList.clear();
                    displayList.addAll(hotList);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Wired by the binder to tv_more. It casts mContext to MainHomeActivity and calls
         * setCurrent(2), so the section must have been created with that activity as its context.
         */
        @OnClick(R.id.tv_more)
        public void onClick() {
            ((MainHomeActivity) mContext).setCurrent(2);
        }
    }

    /**
     * Goods section: shows up to four MemberShipTypeBean items with an icon, a name and a price
     * line, each opening MembershipDetailActivity. Its two tabs use the same cache-and-flag scheme
     * as the channel section. Both tabs issue getMemberType with "2" and differ only in which
     * cache the result lands in.
     */
    public static class GoodsHolder extends BasePage {

        @Bind(R.id.iv_switch_bg)
        ImageView ivSwitchBg;
        @Bind(R.id.radio_new)
        RadioButton radioNew;
        @Bind(R.id.radio_hot)
        RadioButton radioHot;
        @Bind(R.id.layout_container)
        GridView layoutContainer;
        @Bind(R.id.radio_group)
        RadioGroup radioGroup;
        @Bind(R.id.tv_more)
        TextView tvMore;

        /**
         * Holds a different bean type from the other sections, so the adapter and both caches are
         * typed for MemberShipTypeBean.
         */
        private List<MemberShipTypeBean> displayList = new ArrayList<>();
        private BaseAdapter adapter;

        private List<MemberShipTypeBean> newGoodsList; //最新的加入到里面
        private List<MemberShipTypeBean> hotGoodsList; //热点内容加载
        private boolean showingNew = true;

        protected GoodsHolder(Context context) {
            super(context, R.layout.item_main_home_comm);
            ButterKnife.bind(this, getRootView());
        }

        @Override
        protected void initData() {

            radioNew.setText("最新商品");
            radioHot.setText("最热商品");

            layoutContainer.setNumColumns(4);
            layoutContainer.setFocusable(false);

            adapter = new BaseAdapter(mContext) {

                ImageView iv_book;
                TextView tv_content;
                TextView tv_price;

                @Override
                public int getCount() {
                    return Math.min(displayList.size(), 4);
                }

                @Override
                public View getView(int i, View view, ViewGroup viewGroup) {
                    if (view == null) {
                        view = mLayoutInflater.inflate(R.layout.item_main_home_goods, null);
                    }

                    iv_book = (ImageView) view.findViewById(R.id.iv_book);
                    tv_content = (TextView) view.findViewById(R.id.tv_content);
                    tv_price = (TextView) view.findViewById(R.id.tv_price);

                    MemberShipTypeBean book = displayList.get(i);

                    // A null icon leaves the cell's image untouched.
                    if (book.getIcon() != null)
                        Glide.with(mContext).load(book.getIcon()).into(iv_book);
                    tv_content.setText(book.getName());
                    // The price line is "¥：" followed by the bean's remark field; a remark of 199
                    // shows "¥：199".
                    tv_price.setText("¥：" + book.getRemark());
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MemberShipTypeBean bean = displayList.get((int) view.getTag());

                            Intent intent = new Intent(mContext, MembershipDetailActivity.class);
                            intent.putExtra("CommBean", bean);
                            mContext.startActivity(intent);
                        }
                    });
                    return view;
                }
            };

            layoutContainer.setAdapter(adapter);

            //load goods
            loadGoods(true);

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                    if (id == R.id.radio_new) {
                        ivSwitchBg.setBackgroundResource(R.drawable.bg_tag_left);
                        loadGoods(true);
                    } else {
                        ivSwitchBg.setBackgroundResource(R.drawable.bg_tag_right);
                        loadGoods(false);
                    }
                }
            });
        }

        /**
         * Sets showingNew first. It then either copies a cached list into displayList or, on the
         * first use of a tab, empties the grid and requests the list, letting the callback fill
         * the grid only if that tab is still selected.
         */
        private void loadGoods(boolean isNew) {
            showingNew = isNew;
            if (isNew) {
                if (newGoodsList == null) {
                    ClientApi.getMemberType("2", new ResultExtraActionAdapter.ErrorFinishAdapter<MembershipTypeResult>() {
                        @Override
                        public void onSuccess(BaseResponse<MembershipTypeResult> response) {
                            newGoodsList = response.getData().getList();
                            if (showingNew) {
                                displayList.clear();
                                displayList.addAll(newGoodsList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });

                    displayList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    displayList.clear();
                    displayList.addAll(newGoodsList);
                    adapter.notifyDataSetChanged();
                }

            } else {
                if (hotGoodsList == null) {
                    displayList.clear();
                    // Same request as the new tab; the response is stored in hotGoodsList and is
                    // only shown while hot is selected.
                    ClientApi.getMemberType("2", new ResultExtraActionAdapter.ErrorFinishAdapter<MembershipTypeResult>() {
                        @Override
                        public void onSuccess(BaseResponse<MembershipTypeResult> response) {
                            hotGoodsList = response.getData().getList();
                            if (!showingNew) {
                                displayList.clear();
                                displayList.addAll(hotGoodsList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    adapter.notifyDataSetChanged();
                } else {
                    displayList.clear();
                    displayList.addAll(hotGoodsList);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Bound to tv_more by the binder; it opens StoreHomeActivity, the same screen as the
         * header's market label.
         */
        @OnClick(R.id.tv_more)
        public void onClick() {
            Intent intent = new Intent(mContext, StoreHomeActivity.class);
            mContext.startActivity(intent);
        }
    }
}
