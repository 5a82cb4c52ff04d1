/*
 * Shows the signed-in user's own published posts and media as two pages under an indicator bar.
 * onCreate sets the layout, binds the views and sets the title, then calls initData. initData has
 * to come after binding because it uses indicatorBar and viewpager.
 */
package com.cyvatia.c2.publish.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2.publish.viewholder.PublishedMediaHolder;
import com.cyvatia.c2.publish.viewholder.PublishedPostHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布 帖子音频视频
 */
public class UserPrivateActivity extends BaseActivity {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private List<View> viewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_user_private);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_my_publish), null);
        initData();
    }

    @Override
    protected void initData() {
        // Titles follow the order of viewList: index 0 is posts, index 1 is media.
        List<String> titles = new ArrayList<>();
        titles.add("帖子");
        titles.add("音/视频");
        indicatorBar.setTitles(titles, titles.size());
        indicatorBar.setViewPager(viewpager);

        // Unlike the profile screen, these holders are built with a true flag rather than a user
        // id.
        PublishedPostHolder postHolder = new PublishedPostHolder(this, true);
        PublishedMediaHolder mediaHolder = new PublishedMediaHolder(this, true);
        postHolder.init();
        mediaHolder.init();
        viewList.add(postHolder.getRootView());
        viewList.add(mediaHolder.getRootView());
        // The adapter receives the page list after both holders have been initialised and their
        // root views added.
        viewpager.setAdapter(new BasePagerAdapter(UserPrivateActivity.this, viewList));
    }

    @Override
    public void finish() {
        super.finish();
    }
}
