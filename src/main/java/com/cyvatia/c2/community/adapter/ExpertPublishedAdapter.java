/*
 * Shows an expert's published products as a RecyclerView list, one card per ProductBean.
 * onCreateViewHolder inflates an item card, and onBindViewHolder fills it through ViewHolder.init
 * and attaches a click listener. A click opens one of two play detail screens with the clicked
 * bean. The list passed to the constructor is held by reference, so callers that change it must
 * notify the adapter themselves.
 */
package com.cyvatia.c2.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2.broadcast.activity.ChannelPlayDetailActivity;
import com.cyvatia.c2.broadcast.activity.VideoPlayDetailActivity;

import java.util.List;

/**
 * 专家发布列表
 */

public class ExpertPublishedAdapter extends BaseRcAdapter {
    /**
     * Backing data: its size is the item count, and adapter positions index it directly.
     */
    private List<ProductBean> entityList;

    public ExpertPublishedAdapter(Context context, List<ProductBean> entityList) {
        super(context);
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_expert_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.init(entityList.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so a click
                // made after items have moved still opens the right bean. NO_POSITION means the
                // holder is being removed, and using it would index -1.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                final ProductBean bean = entityList.get(viewHolder.getAdapterPosition());
                // Format type "1" goes to the channel play screen and any other value to the video
                // play screen. Both screens receive the bean under the "CommBean" extra key.
                if (bean.getFormatType().equals("1")) {
                    Intent intent = new Intent(mContext, ChannelPlayDetailActivity.class);
                    intent.putExtra("CommBean", bean);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, VideoPlayDetailActivity.class);
                    intent.putExtra("CommBean", bean);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cover)
        RoundedImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_play_count)
        TextView tvPlayCount;
        @Bind(R.id.iv_format)
        ImageView ivFormat;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_type)
        TextView tvType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets all six views on each bind, so a recycled holder keeps nothing from its previous
         * item.
         */
        void init(ProductBean bean) {
            Glide.with(itemView.getContext())
                    .load(bean.getCover().getCompressImage())
                    .into(ivCover);
            //播放计数
            tvPlayCount.setText(bean.getPlayCount() + "人收听");
            // A missing integral shows "0" instead of leaving the previous item's price on a
            // recycled card.
            if (bean.getIntegral() != null) {
                tvPrice.setText(bean.getIntegral());
            } else {
                tvPrice.setText("0");
            }
            if (bean.getFormatType().equals("1")) {
                ivFormat.setImageResource(R.drawable.icon_audio_play_un);
            } else {
                ivFormat.setImageResource(R.drawable.icon_video_play_un);
            }
            tvName.setText(bean.getName());
            tvType.setText(bean.getTypeName());
        }
    }
}
