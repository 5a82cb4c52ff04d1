/*
 * Drives a ViewPager banner with a row of dot indicators. setupPager installs the adapter over the
 * given pages, registers a page-change listener and builds one dot per page inside the indicator
 * layout. When a page is selected, the listener calls highlightIndicator, which resets the
 * background of every dot so only the dot at the selected position uses the focused drawable. The
 * pager, indicator layout and page list are kept in fields because both helpers read them after
 * setupPager returns.
 */
package com.cyvatia.c2._comm.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BasePagerAdapter;

import java.util.List;

/**
 * ViewPager逻辑
 */
public class BannerPagerHolder {
    private ViewPager pager;
    private LinearLayout indicatorLayout;
    private List<View> viewList;
    private Context context;

    public BannerPagerHolder(@NonNull Context context){
    	this.context = context;
    }
    
    public void setupPager(ViewPager aPager, LinearLayout anIndicatorLayout,
                           List<View> aViewList){
        pager = aPager;
        indicatorLayout = anIndicatorLayout;
        viewList = aViewList;
        // Clearing the dots left by any earlier call keeps exactly one child per page, which
        // highlightIndicator relies on when it calls getChildAt with a page index.
        indicatorLayout.removeAllViews();

        pager.setAdapter(new BasePagerAdapter(context, viewList));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                highlightIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        addIndicatorDots();

        // With zero or one page the dots are hidden but kept; INVISIBLE still reserves their space
        // in the layout.
        if(aViewList.size() <= 1)
            indicatorLayout.setVisibility(View.INVISIBLE);
        else
            indicatorLayout.setVisibility(View.VISIBLE);
    }

    private void addIndicatorDots(){
        View indicatorDot;

        for(int i = 0; i < viewList.size(); i++){
            indicatorDot = new View(context);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Sizes are raw pixels, not dp: each dot is 16 by 16 px with a 6 px gap on its right.
            dotParams.height = 16;
            dotParams.width = 16;
            dotParams.setMargins(0, 0, 6, 0);
            indicatorDot.setLayoutParams(dotParams);


            indicatorLayout.addView(indicatorDot);
        }

        // Set first item as highlighted
        highlightIndicator(0);
    }

    private void highlightIndicator(int position){

        // The loop runs over the page count, so with an empty list no child is touched.
        for(int i = 0; i < viewList.size(); i++){
            View view  = indicatorLayout.getChildAt(i);
            if(position == i){
                view.setBackgroundResource(R.drawable.banner_point_force);
            }
            else{
                view.setBackgroundResource(R.drawable.banner_point_noraml);
            }
        }
    }
}
