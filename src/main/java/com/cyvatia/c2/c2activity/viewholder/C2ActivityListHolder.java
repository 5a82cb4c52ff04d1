/*
 * Holds one product row's views, which ButterKnife binds in the constructor, and fills them from a
 * ProductBean in init. The cover comes from the first image's compressed URL through Glide,
 * followed by the name, the store name, and the date with the start time. layout_click and ivCover
 * are public so adapters in another package can attach listeners or reach the cover, while the
 * text fields stay package-private.
 */
package com.cyvatia.c2.c2activity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.entity.bean.ProductBean;

public class C2ActivityListHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.layout_click)
    public LinearLayout layout_click;
    @Bind(R.id.iv_cover)
    public ImageView ivCover;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_store)
    TextView tvStore;
    @Bind(R.id.tv_time)
    TextView tvTime;

    public C2ActivityListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void init(String type, ProductBean bean) {
        // With no images the cover is cleared, so a reused view does not keep an earlier item's
        // picture.
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            Glide.with(itemView.getContext()).load(bean.getImages().get(0).getCompressImage()).into(ivCover);
        } else {
            Glide.with(itemView.getContext()).load((String) null).into(ivCover);
        }
        tvTitle.setText(bean.getName());
        tvStore.setText(bean.getStoreName());
        // The date and the start time are joined with a single space.
        tvTime.setText(bean.getDateStr() + " " + bean.getStartTime());

    }

}
