/*
 * Shows a swipeable row of images, one ImageView per page, each loaded with Glide from the string
 * its IGetString item returns. The pager calls instantiateItem when a page comes into range and
 * destroyItem when it leaves. Destroyed views go into a queue and are reused by later pages, so
 * only a few ImageViews exist at once. A tap on a page goes to an optional ItemClickListener with
 * the container, the whole list and that page's position.
 */
package com.cyvatia.c2._comm.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvatia.c2._comm.interfaces.IGetString;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;

import java.util.LinkedList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<? extends IGetString> mList;
    private Context context;
    private LinkedList<ImageView> recycledViews = new LinkedList<>();
    /**
     * -1 means no placeholder; instantiateItem adds a placeholder and error image only when this
     * is above zero, so 0 also means none.
     */
    private int defaultRes = -1;

    public ImagePagerAdapter(Context context, List<? extends IGetString> mList) {
        this.context = context;
        this.mList = mList;
    }


    public ImagePagerAdapter(Context context, List<? extends IGetString> mList, int defaultRes) {
        this.context = context;
        this.mList = mList;
        this.defaultRes = defaultRes;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is what instantiateItem returned, which is the ImageView itself, so the cast
        // holds and isViewFromObject can compare the two directly.
        ImageView imageView = (ImageView) object;
        recycledViews.add(imageView);
        container.removeView(imageView);
    }

    @Override
    public int getCount() {
        // The list is stored by reference, not copied, so changes the caller makes to it show up
        // here once the pager is told to refresh.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ImageView imageView;
        if (recycledViews.size() > 0) {
            // A reused view keeps its FIT_XY scale type and its old click listener; the listener
            // is replaced below.
            imageView = recycledViews.remove(0);
        } else {
            imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        if (defaultRes > 0) {
            Glide.with(context).load(mList.get(position).getString()).placeholder(defaultRes)
                    .error(defaultRes).dontAnimate().into(imageView);
        } else {
            Glide.with(context).load(mList.get(position).getString()).dontAnimate().into(imageView);
        }

        container.addView(imageView);

        // The listener is set again on every bind so that a reused view reports its new position,
        // not the one it had before.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(container, mList, position);
                }
            }
        });
        return imageView;
    }

    /**
     * May stay null; taps are then ignored.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
