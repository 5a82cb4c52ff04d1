/*
 * Shows two swipeable schedule tabs under an indicator bar. onCreate inflates the layout, binds
 * the views and sets the title, then calls initData. initData pairs the two tab titles with page
 * views built by two MineC2ActivityHolder instances. The activity also listens to its own pager,
 * so it can start a page once scrolling comes to rest on it.
 */
package com.cyvatia.c2.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2.mine.viewholder.MineC2ActivityHolder;

import java.util.ArrayList;
import java.util.List;

public class MineC2ActivityActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds the page root views in tab order. onPageScrolled indexes this list by pager position.
     */
    private List<View> viewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_member_ship);
        // This call must come after setContentView, because binding looks the views up in the
        // inflated layout. It must come before initData, which uses both bound fields.
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_activity), null);
        initData();
    }

    @Override
    protected void initData() {
        List<String> list = new ArrayList<>();
        list.add("当前日程");
        list.add("历史日程");

        // The titles are added in the same order as viewList below, so the first title pairs with
        // the first page.
        indicatorBar.setTitles(list, list.size());
        indicatorBar.setViewPager(viewpager);


        // The two holders differ only in the string they are given: "1" for the first tab and "2"
        // for the second.
        MineC2ActivityHolder currentHolder = new MineC2ActivityHolder(this, "1");
        MineC2ActivityHolder historyHolder = new MineC2ActivityHolder(this, "2");
        viewList.add(currentHolder.getRootView());
        viewList.add(historyHolder.getRootView());

        viewpager.setAdapter(new BasePagerAdapter(this, viewList));
        viewpager.addOnPageChangeListener(this);

    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Both offsets are zero only when the pager rests exactly on position. At that point the
        // page's BasePage, stored as the tag of its root view, is initialised. This can happen
        // again each time scrolling settles on the same page.
        if (positionOffset == 0 && positionOffsetPixels == 0) {
            ((BasePage) viewList.get(position).getTag()).init();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
