/*
 * Backs a ranked podcast list in a RecyclerView. Each row is inflated from item_rank_podcast and
 * filled from the ProductBean at its position. Row clicks go to the listener held by the base
 * adapter.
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

/**
 * 排行->播客榜
 */

public class RankPodcastAdapter extends BaseRcAdapter {
    /**
     * The caller's list is stored as is, not copied. getItemCount and onBindViewHolder read it
     * directly, so a caller that changes it must notify the adapter.
     */
    private List<ProductBean> entityList;

    public RankPodcastAdapter(Context context, List<ProductBean> entityList) {
        super(context);
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rank_podcast, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ProductBean podcastBean = entityList.get(position);
        viewHolder.init(podcastBean);
        // The listener is set again on every bind, so a recycled row reports through the holder it
        // is bound to now. With no listener set, clicks do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHolderClickListener != null)
                    onHolderClickListener.onItemClick(viewHolder, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    /**
     * Holds the five row views. The constructor's ButterKnife.bind fills them before
     * onBindViewHolder calls init.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.iv_cover)
        RoundedImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_discuss_num)
        TextView tvDiscussNum;
        @Bind(R.id.tv_like)
        TextView tvLike;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void init(ProductBean podcastBean) {
            // The rank shown is the adapter position plus one, so position 0 shows 1 and position
            // 9 shows 10.
            tvNum.setText(String.valueOf(getAdapterPosition() + 1));
            tvName.setText(podcastBean.getName());
            tvLike.setText(podcastBean.getLikesCount());
            tvDiscussNum.setText(podcastBean.getCommentCount());
            // Glide is tied to the row's own context and loads the compressed cover into the
            // rounded image view.
            Glide.with(itemView.getContext())
                    .load(podcastBean.getCover().getCompressImage())
                    .into(ivCover);
        }
    }
}
