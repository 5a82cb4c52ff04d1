/*
 * Shows three swipeable tabs under an indicator bar: posts, audio and video, and activities.
 * onCreate inflates the layout, binds the views, sets the title and calls initData. initData pairs
 * each tab title with the root view of one holder: post, media and activity, in that order. The
 * activity listens to its own pager and initialises a page's BasePage once scrolling settles on
 * that page.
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
import com.cyvatia.c2.mine.viewholder.C2ActivityCollectHolder;
import com.cyvatia.c2.mine.viewholder.MediaListCollectHolder;
import com.cyvatia.c2.mine.viewholder.PostListCollectHolder;

import java.util.ArrayList;
import java.util.List;

public class MineCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds the page root views in the same order as the titles. The pager position indexes this
     * list in onPageScrolled.
     */
    private List<View> viewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_indexpager);
        // Binding must follow setContentView so the views exist, and must precede initData, which
        // uses them.
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_mine_collect), null);
        initData();
    }

    @Override
    protected void initData() {
        List<String> list = new ArrayList<>();
        list.add("帖子");
        list.add("音/视频");
        list.add("活动");

        // The three titles and the three views added below must stay in matching order, or a title
        // would sit over the wrong page.
        indicatorBar.setTitles(list, list.size());
        indicatorBar.setViewPager(viewpager);


        // All three holders receive an empty string as their second argument.
        PostListCollectHolder postHolder = new PostListCollectHolder(this, "");
        MediaListCollectHolder mediaHolder = new MediaListCollectHolder(this, "");
        C2ActivityCollectHolder activityHolder = new C2ActivityCollectHolder(this, "");
        viewList.add(postHolder.getRootView());
        viewList.add(mediaHolder.getRootView());
        viewList.add(activityHolder.getRootView());

        viewpager.setAdapter(new BasePagerAdapter(this, viewList));
        viewpager.addOnPageChangeListener(this);

    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Zero offset and zero pixels mean the pager has stopped exactly on position. The page's
        // BasePage is taken from its root view's tag and initialised, and this can repeat whenever
        // scrolling settles there again.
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
