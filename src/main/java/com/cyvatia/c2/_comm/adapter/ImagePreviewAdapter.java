/*
 * Pages through a list of images shown in zoomable PhotoView pages. Each page loads its path or
 * URL from IGetString.getString() with Glide and shows a fixed loading drawable until the image
 * arrives. Views that leave the pager are queued and reused by the next page to be built, so few
 * PhotoViews are ever created. There is no click handling and no choice of placeholder.
 */
package com.cyvatia.c2._comm.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.interfaces.IGetString;
import com.cyvatia.c2._comm.view.photoview.PhotoView;

import java.util.LinkedList;
import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {

    private List<? extends IGetString> mList;
    private Context context;
    private LinkedList<PhotoView> recycledViews = new LinkedList<>();

    public ImagePreviewAdapter(Context context, List<? extends IGetString> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the same PhotoView that it added to the
        // container.
        PhotoView photoView = (PhotoView) object;
        recycledViews.add(photoView);
        container.removeView(photoView);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        PhotoView photoView;
        if (recycledViews.size() > 0) {
            photoView = recycledViews.remove(0);
        } else {
            photoView = new PhotoView(container.getContext());
        }

        Glide.with(context)
                .load(mList.get(position).getString())
                .placeholder(R.drawable.icon_loading_500_fff)
                .dontAnimate()
                .into(photoView);
        container.addView(photoView);

        return photoView;
    }

}
