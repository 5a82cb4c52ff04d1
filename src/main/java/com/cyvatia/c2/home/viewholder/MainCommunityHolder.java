/*
 * Builds the community screen: a three-tab pager with a matching indicator and a listener that
 * turns IM group events into text on a custom conversation. initData is guarded by hasInited, so
 * the pages and the group listener are created only on the first call. Only the forum page is
 * initialised at once. The other pages are initialised from onPageScrolled, which recovers each
 * page object from its root view's tag.
 */
package com.cyvatia.c2.home.viewholder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.presenter.tribe.IYWTribeChangeListener;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2.contact.chat.CustomConversationUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:社区页面
 */

public class MainCommunityHolder extends BasePage implements ViewPager.OnPageChangeListener {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Root views of the three pages in tab order; onPageScrolled indexes this list with the pager
     * position.
     */
    private List<View> viewList = new ArrayList<>();
    private IYWTribeChangeListener mTribeChangedListener;

    public MainCommunityHolder(Context context) {
        super(context, R.layout.view_main_community);
        ButterKnife.bind(this, getRootView());

        initTitle(null, "社区", null);
    }


    @Override
    protected void initData() {
        if (hasInited) {
            return;
        }
        hasInited = true;

        List<String> titles = new ArrayList<>();
        titles.add("论坛");
        titles.add("商城");
        titles.add("聊天");
        // Titles are listed in the same order as the pages added to viewList below.
        indicatorBar.setTitles(titles, titles.size());
        indicatorBar.setViewPager(viewpager);

        MainForumHolder forumHolder = new MainForumHolder(mContext);
        MainStoreHolder mainStoreHolder = new MainStoreHolder(mContext);
        ConversationHolder conversationHolder = new ConversationHolder(mContext);

        // Only the forum page is initialised here, so the first tab has content at once; the store
        // and chat pages wait for onPageScrolled.
        forumHolder.init();

        viewList.add(forumHolder.getRootView());
        viewList.add(mainStoreHolder.getRootView());
        viewList.add(conversationHolder.getRootView());
        viewpager.setAdapter(new BasePagerAdapter(mContext, viewList));
        viewpager.addOnPageChangeListener(this);

        // Registered inside the hasInited guard, so repeated initData calls add no duplicate
        // listeners.
        addTribeChangeListener();
    }

    /**
     * 增加新的群成员变化监听
     */
    private void addTribeChangeListener() {
        // Each group event except an invite posts a short message to the conversation keyed
        // "sysTribe". Join, quit, removal, dissolution and info updates include the group name;
        // manager and role changes do not.
        mTribeChangedListener = new IYWTribeChangeListener() {
            @Override
            public void onInvite(YWTribe tribe, YWTribeMember operator) {
                new HashMap<YWTribe, YWTribeMember>().put(tribe, operator);
                if (TextUtils.isEmpty(operator.getShowName())) {
                    operator.getUserId();
                }
            }

            @Override
            public void onUserJoin(YWTribe tribe, YWTribeMember operator) {
                CustomConversationUpdater.updateCustomConversation("sysTribe", "新人加入群" + tribe.getTribeName());
            }

            @Override
            public void onUserQuit(YWTribe tribe, YWTribeMember operator) {
                CustomConversationUpdater.updateCustomConversation("sysTribe", "有人退出群" + tribe.getTribeName());
            }

            @Override
            public void onUserRemoved(YWTribe tribe, YWTribeMember operator) {
                CustomConversationUpdater.updateCustomConversation("sysTribe", "有人被踢出群" + tribe.getTribeName());
            }

            @Override
            public void onTribeDestroyed(YWTribe tribe) {
                CustomConversationUpdater.updateCustomConversation("sysTribe", tribe.getTribeName() + "群组被解散了");
            }

            @Override
            public void onTribeInfoUpdated(YWTribe tribe) {
                CustomConversationUpdater.updateCustomConversation("sysTribe", tribe.getTribeName() + "群信息发生变化");
            }

            @Override
            public void onTribeManagerChanged(YWTribe tribe, YWTribeMember operator) {
                CustomConversationUpdater.updateCustomConversation("sysTribe", "群管理信息发生变化");
            }

            @Override
            public void onTribeRoleChanged(YWTribe tribe, YWTribeMember operator) {
                CustomConversationUpdater.updateCustomConversation("sysTribe", "群信息发生变化");
            }
        };
        // The listener is kept in a field as well as handed to the IM kit's group service, so this
        // page still holds the same instance.
        AppConfig.getInstance().getIMKit().getTribeService().addTribeListener(mTribeChangedListener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Expects each page root view's tag to be its BasePage; the cast fails otherwise.
        // ViewPager reports scrolling many times per swipe, so init is called repeatedly for the
        // same page.
        BasePage basePage = (BasePage) viewList.get(position).getTag();
        basePage.init();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

}
