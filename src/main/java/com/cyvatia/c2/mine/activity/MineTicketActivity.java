/*
 * Shows tickets in two pages, usable and used-or-expired, built from TicketListHolder instances
 * typed "1" and "2". initData sets the titles, links the indicator bar to the pager, and hands the
 * holders' root views to a BasePagerAdapter. A page's init is called from onPageScrolled, which
 * reads a BasePage from the settled page's root-view tag. viewList ties pager positions to those
 * views.
 */
package com.cyvatia.c2.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.base.BasePage;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2.mine.viewholder.TicketListHolder;

import java.util.ArrayList;
import java.util.List;

public class MineTicketActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private List<View> viewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the membership screen's layout, so it relies on that layout containing the
        // indicatorBar and viewpager ids.
        setContentView(R.layout.activity_mine_member_ship);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back,getString(R.string.title_mine_ticket),null);
        initData();
    }

    @Override
    protected void initData() {
        List<String> titles = new ArrayList<>();
        titles.add("可使用");
        titles.add("已使用/过期");
        indicatorBar.setTitles(titles, titles.size());
        indicatorBar.setViewPager(viewpager);

        // "1" is the usable page at position 0 and "2" the page at position 1, mirroring the title
        // order.
        TicketListHolder ticketHolder = new TicketListHolder(this,"1");
        TicketListHolder ticketExpiredHolder = new TicketListHolder(this,"2");
        viewList.add(ticketHolder.getRootView());
        viewList.add(ticketExpiredHolder.getRootView());
        viewpager.setAdapter(new BasePagerAdapter(this,viewList));
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Both offsets are zero only at rest on a page, so init runs again each time the pager
        // settles on it.
        if(positionOffset == 0 && positionOffsetPixels == 0){
            // This requires each root view's tag to be a BasePage; a missing tag leaves page null.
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
}
