/*
 * A ViewPager adapter over a fixed list of prebuilt page views, with optional titles. Each page
 * view is its own key: instantiateItem adds the view and returns it, isViewFromObject compares by
 * identity, and destroyItem removes the same view by position.
 */
package com.cyvatia.c2._comm.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BasePagerAdapter extends PagerAdapter {

    protected List<View> mListViews;
    protected List<String> titles;
    protected Context mContext;

    public BasePagerAdapter(Context context, List<View> mListViews) {

        this.mListViews = mListViews;
        this.mContext = context;
    }

    public BasePagerAdapter(Context context, List<View> mListViews, List<String> titles) {

        this.mListViews = mListViews;
        this.titles = titles;
        this.mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

		container.removeView(mListViews.get(position));

	}

	/**
	 * 填充viewpage页面， 相当于listview的getView方法，可在方法里实现复杂功能
	 *
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		container.addView(mListViews.get(position));
		return mListViews.get(position);
	}

	@Override
	public int getCount() {

		return mListViews.size();
	}


	@Override
	public int getItemPosition(Object object) {

		// Deferring to PagerAdapter keeps POSITION_UNCHANGED, so notifyDataSetChanged does not
		// rebuild pages that are already added.
		return super.getItemPosition(object);
	}

    @Override
    public CharSequence getPageTitle(int position) {

        // A null or empty title list falls back to the default title; otherwise the titles must be
        // at least as many as the views.
        if (titles != null && titles.size() > 0) {
            return titles.get(position);
        }

        return super.getPageTitle(position);
    }

    @Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}
}
