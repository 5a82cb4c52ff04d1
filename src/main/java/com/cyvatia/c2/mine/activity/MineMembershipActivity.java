/*
 * Shows the user's memberships in two swipeable pages, usable and expired, under an indicator bar,
 * with a "购买" title action that opens MembershipListActivity. onCreate inflates the layout, binds
 * views, sets the title, then builds the pages in initData. The activity listens to its own pager.
 * When a scroll comes to rest exactly on a page, it calls that page's init through the BasePage
 * held in the root view's tag. viewList is shared by the adapter and that callback, and both index
 * it by pager position.
 */
package com.cyvatia.c2.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2.commodity.activity.MembershipListActivity;
import com.cyvatia.c2.mine.viewholder.MemberShipHolder;

import java.util.ArrayList;
import java.util.List;

public class MineMembershipActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Page root views in pager order: position 0 is the usable holder and 1 the expired one, so
     * onPageScrolled's position maps straight into this list.
     */
    private List<View> viewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_member_ship);
        // Binding must follow setContentView so the ids resolve, and precede initData, which uses
        // indicatorBar and viewpager.
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_mine_membership), "购买");
        initData();
    }

    @Override
    protected void initData() {
        List<String> titles = new ArrayList<>();
        titles.add("可使用");
        titles.add("已过期");
        indicatorBar.setTitles(titles, titles.size());
        indicatorBar.setViewPager(viewpager);

        // Type "1" marks usable and "2" expired; the order these views are added must match the
        // title order above.
        MemberShipHolder usableHolder = new MemberShipHolder(this,"1");
        MemberShipHolder expiredHolder = new MemberShipHolder(this,"2");
        viewList.add(usableHolder.getRootView());
        viewList.add(expiredHolder.getRootView());
        viewpager.setAdapter(new BasePagerAdapter(this,viewList));
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Both offsets are zero only when the pager rests exactly on a page. For example, a swipe
        // from 0 to 1 calls init only when position 1 reports offset 0. init runs again on every
        // such settle, not just once.
        if(positionOffset == 0 && positionOffsetPixels == 0){
            // This requires each page's root view to carry a BasePage as its tag; a missing tag
            // leaves page null.
            BasePage page = (BasePage)viewList.get(position).getTag();
            page.init();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * ButterKnife's ViewBinder reads this annotation and attaches a debounced listener to
     * layout_right that calls this method.
     */
    @OnClick(R.id.layout_right)
    public void onClick() {
        startActivity(new Intent(this,MembershipListActivity.class));
    }
}
