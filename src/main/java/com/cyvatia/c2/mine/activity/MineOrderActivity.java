/*
 * Lists the user's orders in four swipeable pages, activity, membership/voucher, points and
 * micro-shop, each backed by a MineOrderHolder built with a Constant.OrderType value. initData
 * sets the tab titles, links the indicator bar to the pager, and feeds the holders' root views to
 * a BasePagerAdapter. The activity listens to its own pager and calls init on whichever page the
 * pager settles on, reading the page object from that view's tag. viewList is shared by the
 * adapter and that callback and is indexed by pager position.
 */
package com.cyvatia.c2.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2.commodity.viewholder.MineOrderHolder;

import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Positions 0 to 3 follow the title order; for example, position 2 is the score holder under
     * "积分". The title order and the add order must stay aligned.
     */
    private List<View> viewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_indexpager);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_mine_order), null);
        initData();
    }

    @Override
    protected void initData() {
        List<String> titles = new ArrayList<>();
        titles.add("活动");
        titles.add("会籍/券");
        titles.add("积分");
        titles.add("微店");
        // The second argument passes the tab count, here 4.
        indicatorBar.setTitles(titles, titles.size());
        indicatorBar.setViewPager(viewpager);

        // This method never calls init on these holders; each page's init is called from
        // onPageScrolled.
        MineOrderHolder activityOrderHolder = new MineOrderHolder(this, Constant.OrderType.activityOrder);
        MineOrderHolder virtualOrderHolder = new MineOrderHolder(this, Constant.OrderType.virtualOrder);
        MineOrderHolder scoreOrderHolder = new MineOrderHolder(this, Constant.OrderType.scoreOrder);
        MineOrderHolder microOrderHolder = new MineOrderHolder(this, Constant.OrderType.microOrder);
        viewList.add(activityOrderHolder.getRootView());
        viewList.add(virtualOrderHolder.getRootView());
        viewList.add(scoreOrderHolder.getRootView());
        viewList.add(microOrderHolder.getRootView());
        viewpager.setAdapter(new BasePagerAdapter(this, viewList));
        // The listener is registered after the adapter, so every callback position refers to a
        // view already in viewList.
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Both offsets are zero only at rest on a page. For example, a swipe from 1 to 2 reports
        // position 1 with offsets between 0 and 1 while moving, then position 2 with offset 0, and
        // only that last callback calls init. init repeats on every settle.
        if (positionOffset == 0 && positionOffsetPixels == 0) {
            // This requires each root view's tag to be a BasePage; a missing tag leaves page null.
            BasePage page = (BasePage) viewList.get(position).getTag();
            page.init();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
