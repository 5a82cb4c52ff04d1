/*
 * Runs a three-page swipeable intro of full-screen images with a row of position dots, then moves
 * on to MainHomeActivity. Leaving happens either by tapping the button shown only on the last page
 * or by scrolling again once the last page is reached. next() starts the home screen, saves the
 * current app version code in preferences and finishes this screen. A flag makes sure the start
 * and the save happen once.
 */
package com.cyvatia.c2._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.utils.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.welcome_viewPager)
    ViewPager welcomeViewPager;
    @Bind(R.id.point_lay)
    LinearLayout pointLay;

    /**
     * One ImageView per entry of pagerList, in the same order, filled by initData.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Its length sets the page count and the dot count; the last-page checks compare against
     * pagerList.length - 1.
     */
    private int[] pagerList = {R.drawable.img_welcome_1, R.drawable.img_welcome_2,R.drawable.img_welcome_3};
    /**
     * Set by the first scroll callback seen on the last page; the next such callback calls next().
     */
    private boolean isLastPager;
    /**
     * Guards next() so the home screen is started and the version saved only once, even if the
     * button and a swipe both fire.
     */
    private boolean finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintManager.setStatusBarTintResource(android.R.color.transparent);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        for (int i = 0; i < pagerList.length; i++) {
            ImageView img = new ImageView(this);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(pagerList[i]);
            viewList.add(img);
        }
        welcomeViewPager.setAdapter(new BasePagerAdapter(this, viewList));
        welcomeViewPager.addOnPageChangeListener(this);
        // The dots are built after the pager is set up and start with the first dot highlighted.
        initPointIndex();
    }

    private void next(){
        if (!finish) {
            finish = true;
            findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            startActivity(new Intent(WelcomeActivity.this, MainHomeActivity.class));
            AppPrefs.setAppVersionCode(AppConfig.versionCode);
        }
        // finish() runs on every call, even after the guard has already fired.
        finish();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if(state!=pagerList.length-1){
            isLastPager = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example with three pages: the first onPageScrolled at position 2 sets isLastPager, and a
        // later call still at position 2 calls next(), so dragging on the last page leaves the
        // intro.
        if (position == pagerList.length - 1) {
            if(isLastPager){
                next();
            }else {
                isLastPager = true;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
         if (position == pagerList.length - 1) {
             // The button is shown and given its listener only while the last page is selected;
             // other pages hide it.
             findViewById(R.id.tv_now).setVisibility(View.VISIBLE);
             findViewById(R.id.tv_now).setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     next();
                 }
             });
         }else {
             findViewById(R.id.tv_now).setVisibility(View.GONE);
         }
        updatePoint(position);
    }

    private void initPointIndex() {
        // Clearing first keeps exactly one dot per page if this runs again.
        pointLay.removeAllViews();
        for (int i = 0; i < pagerList.length; i++) {
            TextView v = new TextView(this);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.height = getResources().getDimensionPixelOffset(R.dimen.comm_space_xs);
            param.width = getResources().getDimensionPixelOffset(R.dimen.comm_space_xs);
            // These margins are raw pixels, not dp, unlike the dot size, which comes from a
            // dimension resource.
            param.setMargins(5, 0, 5, 0);
            v.setLayoutParams(param);
            pointLay.addView(v);
        }
        updatePoint(0);
    }

    private void updatePoint(int position) {
        for (int i = 0; i < pagerList.length; i++) {
            // Relies on pointLay holding pagerList.length children, which initPointIndex adds.
            View v = pointLay.getChildAt(i);
            // Only the dot at the selected position gets the highlighted background; every other
            // dot gets the normal one.
            if (position == i) {
                v.setBackgroundResource(R.drawable.banner_point_force);
            } else {
                v.setBackgroundResource(R.drawable.banner_point_noraml);
            }
        }
    }
}
