/*
 * Binds PublishedPostHolder's refresh layout and list fields to the views with the same ids in its
 * layout, and nulls them again in unbind.
 */
package com.cyvatia.c2.publish.viewholder;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.MyRecycleView;

public class PublishedPostHolder$$ViewBinder<T extends PublishedPostHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails when the id is missing, so both views must exist in the layout
		// passed as source.
		target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
	}

	@Override
	public void unbind(T target) {
		target.swipeRefreshLayout = null;
		target.recycleView = null;
	}
}
