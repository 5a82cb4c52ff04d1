/*
 * Shows the forum tab: a remotely loaded banner pager, a two-column grid of six fixed menu tiles
 * that each open a section screen, and help and contact buttons. The constructor binds views and
 * sets up the grid, the pull-to-refresh handler and the contact button's visibility. initData
 * loads the banners, and pull-to-refresh simply runs it again. Tile text and tile targets are both
 * keyed by position, so the switch in init and the switch in the click listener must stay aligned.
 */
package com.cyvatia.c2.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2._comm.utils.BannerNavigator;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2._comm.widget.CommIndexImagePager;
import com.cyvatia.c2.community.activity.CommunityGroupActivity;
import com.cyvatia.c2.community.activity.FeedbackSubmitActivity;
import com.cyvatia.c2.community.activity.MethodHomeActivity;
import com.cyvatia.c2.community.activity.PostImageListActivity;
import com.cyvatia.c2.contact.ContactActivity;

/**
 * Description:论坛
 */

public class MainForumHolder extends BasePage {
    private CommunityAdapter communityAdapter;

    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.comm_index_pager)
    CommIndexImagePager commIndexPager;

    public MainForumHolder(Context context) {
        super(context, R.layout.view_main_forum);
        ButterKnife.bind(this, getRootView());

        initViews();
    }

    private void initViews() {
        // Two columns holding six fixed tiles give three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recycleView.setLayoutManager(gridLayoutManager);

        communityAdapter = new CommunityAdapter(mContext);
        recycleView.setAdapter(communityAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, before any banner request. The page is then
                // marked uninitialised and initData reloads the banners.
                swipeRefreshLayout.setRefreshing(false);
                hasInited = false;
                initData();
            }
        });

        recycleView.setFocusable(false);
        // The contact button is made visible only when a user exists and is neither an anchor nor
        // an expert; otherwise its visibility is left as the layout sets it.
        if (AppConfig.getUserInfoResult().getUser() != null && !AppConfig.getUserInfoResult().getUser().isAnchor() && !AppConfig.getUserInfoResult().getUser().isExpert()) {
            getRootView().findViewById(R.id.tv_contact).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each time this page resumes, the stored community id is cleared.
        AppPrefs.setCommunityId("");
    }

    @Override
    protected void initData() {
        // Unlike the community page's initData, this has no hasInited check, so every call, each
        // refresh included, binds the banners again with the same key "2".
        hasInited = true;

        BannerNavigator.getInstance().bindRemoteBanners(commIndexPager, "2");
    }

    @OnClick({R.id.tv_help, R.id.tv_contact})
    public void onClick(View view) {
        // tv_contact opens the contact screen; tv_help asks the IM kit for a chat screen with a
        // fixed service contact and starts it.
        switch (view.getId()) {
            case R.id.tv_contact:
                Intent intent = new Intent(mContext, ContactActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_help:
                EServiceContact eServiceContact = new EServiceContact("虫虫绘本俱乐部", 0);
                Intent chattingActivityIntent = AppConfig.getInstance().getIMKit().getChattingActivityIntent(eServiceContact);
                mContext.startActivity(chattingActivityIntent);
                break;
        }
    }

    /**
     * Adapter for the fixed menu. It holds no data, reports six items and leaves each tile's
     * contents to CommunityHolder.init by position.
     */
    class CommunityAdapter extends BaseRcAdapter {

        public CommunityAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, so the grid's layout parameters apply
            // to the tile.
            return new CommunityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_menu, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CommunityHolder viewHolder = (CommunityHolder) holder;
            viewHolder.init(position);
        }

        @Override
        public int getItemCount() {
            return 6;
        }

        class CommunityHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_icon)
            RoundedImageView ivIcon;
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_desc)
            TextView tvDesc;

            CommunityHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Sets name, icon and description for positions 0 to 5. Any other position would leave
             * a recycled tile unchanged, but getItemCount never yields one.
             */
            void init(int position) {
                switch (position) {
                    case 0:
                        tvName.setText("学堂");
                        ivIcon.setImageResource(R.drawable.icon_post_school);
                        tvDesc.setText("对话名机构名师");
                        break;
                    case 1:
                        tvName.setText("方法");
                        ivIcon.setImageResource(R.drawable.icon_post_method);
                        tvDesc.setText("专业人士经验分享");
                        break;
                    case 2:
                        tvName.setText("绘本");
                        ivIcon.setImageResource(R.drawable.icon_post_picbook);
                        tvDesc.setText("绘本心得，收获");
                        break;
                    case 3:
                        tvName.setText("活动");
                        ivIcon.setImageResource(R.drawable.icon_post_activity);
                        tvDesc.setText("大家参加的分享");
                        break;
                    case 4:
                        tvName.setText("社群");
                        ivIcon.setImageResource(R.drawable.icon_post_group);
                        tvDesc.setText("按区域分类文章");
                        break;
                    case 5:
                        tvName.setText("意见反馈");
                        ivIcon.setImageResource(R.drawable.icon_post_feedback);
                        tvDesc.setText("提建议让我们进步");
                        break;
                    default:
                        break;
                }
                // A new listener is set on each bind and reads getAdapterPosition at click time;
                // if the tile is being removed, that returns -1 and no case runs. Positions 0 and
                // 1 open the method home screen and 2 and 3 the image post list, with code extras
                // 2, 1, 3 and 4 in that order. Positions 4 and 5 open the group and feedback
                // screens with no extras.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (getAdapterPosition()) {
                            case 0:
                                Intent intent = new Intent(mContext, MethodHomeActivity.class);
                                intent.putExtra("code", "2");
                                mContext.startActivity(intent);
                                break;
                            case 1:
                                intent = new Intent(mContext, MethodHomeActivity.class);
                                intent.putExtra("code", "1");
                                mContext.startActivity(intent);
                                break;
                            case 2:
                                intent = new Intent(mContext, PostImageListActivity.class);
                                intent.putExtra("code", "3");
                                mContext.startActivity(intent);
                                break;
                            case 3:
                                intent = new Intent(mContext, PostImageListActivity.class);
                                intent.putExtra("code", "4");
                                mContext.startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(mContext, CommunityGroupActivity.class);
                                mContext.startActivity(intent);
                                break;
                            case 5:
                                intent = new Intent(mContext, FeedbackSubmitActivity.class);
                                mContext.startActivity(intent);
                                break;
                        }
                    }
                });
            }
        }
    }

}
