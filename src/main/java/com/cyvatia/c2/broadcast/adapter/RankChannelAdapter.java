/*
 * Shows a ranked list of products, one row per entityList element, numbering each row from 1 by
 * its adapter position. Row clicks are not handled here. They are forwarded with the holder to
 * onHolderClickListener, so the screen using the adapter decides what a tap does.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

import java.util.List;

public class RankChannelAdapter extends BaseRcAdapter {

    private List<ProductBean> entityList;

    public RankChannelAdapter(Context context, List<ProductBean> list) {
        super(context);
        this.entityList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through mContext from BaseRcAdapter rather than the parent's context, with
        // attachToRoot false.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rank_channel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.init(entityList.get(position));
        // A fresh listener is set on each bind. It checks onHolderClickListener at click time, so
        // a listener set after binding still receives taps, and taps are dropped while it is null.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHolderClickListener != null) {
                    onHolderClickListener.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.iv_cover)
        RoundedImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_play_count)
        TextView tvPlayCount;
        @Bind(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void init(ProductBean productBean) {
            // The rank shown is the adapter position plus one, so the first row reads 1 and the
            // tenth reads 10.
            tvNum.setText(String.valueOf(getAdapterPosition() + 1));
            tvName.setText(productBean.getName());
            tvPrice.setText(productBean.getIntegral());
            // String concatenation joins the play count with a fixed text suffix.
            tvPlayCount.setText(productBean.getPlayCount() + "人收听");
            Glide.with(itemView.getContext())
                    .load(productBean.getCover().getCompressImage())// 加载图片
                    .into(ivCover);
        }
    }

}
