/*
 * A banner view that pages through images in a ViewPager and marks the current page with either a
 * row of dots or a "n / total" text label; with two or more images it also advances every 5
 * seconds. setImageList does the setup in one pass: it copies the items into urlList, builds a new
 * ImagePagerAdapter, rebuilds the indicator and restarts the timer. A page-change listener keeps
 * currentIndex and the indicator in step with swipes. The timer and that listener both write
 * currentIndex, and both run on the main thread through the pager's message queue.
 * setItemClickListener only reaches an adapter that already exists, so it has to be called after
 * setImageList.
 */
package com.cyvatia.c2._comm.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.adapter.ImagePagerAdapter;
import com.cyvatia.c2._comm.base.BaseView;
import com.cyvatia.c2._comm.interfaces.IGetString;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有索引的 ImagePager
 */
public class CommIndexImagePager extends BaseView {

    @Bind(R.id.banner_pager)
    ViewPager bannerPager;
    @Bind(R.id.point_lay)
    LinearLayout pointLay;

    /**
     * The view's own copy of the caller's items. It is cleared and refilled on each setImageList
     * call and handed to every new adapter.
     */
    private List<IGetString> urlList = new ArrayList<>();

    private Runnable autoRunnable;//自动轮播的 Runnable
    /**
     * Index of the shown page. Both the page listener and the auto-advance runnable write it, and
     * the runnable picks the next page from it.
     */
    private int currentIndex = 0;
    private boolean showIndexText = false;//是否显示页码文字，true-显示“1 / 5”
    private ImagePagerAdapter adapter;//ImagePager Adapter

    public CommIndexImagePager(@NonNull Context context) {
        super(context);
        mLayoutInflater.inflate(R.layout.view_pager_point_index, this, true);
        ButterKnife.bind(this, this);
    }

    public CommIndexImagePager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater.inflate(R.layout.view_pager_point_index, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * 设置图片列表
     *
     * @param imageDatas 图片集合
     * @param type       图片类型，传给 ImagePagerAdapter
     */
    public void setImageList(List<? extends IGetString> imageDatas, int type) {
        // Delegates with the page-number text off, so the indicator uses dots.
        setImageList(imageDatas, type, false);
    }

    /**
     * 设置图片列表
     *
     * @param images        图片集合
     * @param type          图片类型，传给 ImagePagerAdapter
     * @param showIndexText 是否显示页码文字，true-显示“1 / 5”
     */
    public void setImageList(final List<? extends IGetString> images, int type, boolean showIndexText) {
        // Stored first, because initPointIndex and updatePoint both branch on it.
        this.showIndexText = showIndexText;

        urlList.clear();
        urlList.addAll(images);
        // Removing the pending post ends the old loop, because the runnable re-posts itself only
        // from inside run.
        if (autoRunnable != null) {
            bannerPager.removeCallbacks(autoRunnable);
            autoRunnable = null;
        }
        adapter = new ImagePagerAdapter(mContext, urlList, type);
        bannerPager.setAdapter(adapter);
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Because this keeps currentIndex in sync, auto-advance continues from a page the
                // user swiped to.
                currentIndex = position;
                updatePoint(currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initPointIndex();

        // Auto-scroll starts only for two or more images; any earlier runnable was removed above.
        if (images.size() > 1 && autoRunnable == null) {
            // Wraps from the last page to the first. With 3 images, currentIndex goes 0, 1, 2, 0,
            // each step 5000 ms apart.
            autoRunnable = new Runnable() {
                @Override
                public void run() {
                    if (currentIndex == images.size() - 1) {
                        currentIndex = 0;
                    } else {
                        currentIndex = currentIndex + 1;
                    }
                    // Changing the page fires onPageSelected above, which refreshes the indicator.
                    bannerPager.setCurrentItem(currentIndex);

                    // Re-posting itself keeps the loop running until a later setImageList removes
                    // it.
                    bannerPager.postDelayed(this, 5000);
                }
            };
            bannerPager.postDelayed(autoRunnable, 5000);
        }
    }

    /**
     * 添加页面切换监听
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Adds rather than replaces, so the indicator listener set in setImageList keeps working
        // alongside this one.
        bannerPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Text mode shows one white "1 / n" label on a translucent grey background. Dot mode adds one
     * 16x16 px view per image with 5 px margins on each side. With zero or one image the indicator
     * is made invisible, and with more it is shown again.
     */
    private void initPointIndex() {
        if (showIndexText) {
            pointLay.removeAllViews();
            TextView textView = new TextView(mContext);
            textView.setTextColor(0xffffffff);
            textView.setText("1 / " + urlList.size());
            pointLay.addView(textView);
            if (urlList != null && urlList.size() <= 1) {
                pointLay.setVisibility(View.INVISIBLE);
            } else {
                pointLay.setVisibility(View.VISIBLE);
                pointLay.setBackgroundColor(0x30999999);
            }
        } else {
            pointLay.removeAllViews();
            for (int i = 0; i < urlList.size(); i++) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.height = 16;//指示点的大小
                params.width = 16;
                params.setMargins(5, 0, 5, 0);
                textView.setLayoutParams(params);
                pointLay.addView(textView);
            }
            // The dots must already be added, because updatePoint reads them by child index.
            updatePoint(0);
            if (urlList != null && urlList.size() <= 1) {
                pointLay.setVisibility(View.INVISIBLE);
            } else {
                pointLay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * In text mode the single label is child 0, so activePoint 2 with 5 images shows "3 / 5". In
     * dot mode, each of the urlList.size() dots gets the focused background if its index equals
     * activePoint, and the normal one otherwise.
     */
    private void updatePoint(int activePoint) {
        if (showIndexText) {
            TextView textView = (TextView) pointLay.getChildAt(0);
            textView.setText((activePoint + 1) + " / " + urlList.size());
        } else {
            for (int i = 0; i < urlList.size(); i++) {
                final View pointView = pointLay.getChildAt(i);
                if (activePoint == i) {
                    pointView.setBackgroundResource(R.drawable.banner_point_force);//当前页
                } else {
                    pointView.setBackgroundResource(R.drawable.banner_point_noraml);
                }
            }
        }
    }

    /**
     * Does nothing before setImageList has built an adapter. A later setImageList creates a new
     * adapter that does not get this listener.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        if (adapter != null)
            adapter.setItemClickListener(itemClickListener);
    }
}
