/*
 * RecyclerView adapter that lists community groups by name with an optional cover image. It
 * inflates item_community_group rows and forwards row clicks to the base adapter's
 * onHolderClickListener.
 */
package com.cyvatia.c2.community.adapter;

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
import com.cyvatia.c2._comm.entity.bean.CommunityGroupBean;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

import java.util.List;

public class CommunityGroupAdapter extends BaseRcAdapter {

    /**
     * Held by reference: binding and getItemCount read it directly, so it must not be null, and
     * changes to it show only after rows are bound again.
     */
    private List<CommunityGroupBean> entityList;

    public CommunityGroupAdapter(Context mContext  ,List<CommunityGroupBean> entityList) {
        super(mContext);
        this.entityList=entityList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_community_group, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.init(entityList.get(position));
        // The holder and clicked view are passed on only when a listener is set, so clicks without
        // one do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHolderClickListener != null) {
                    onHolderClickListener.onItemClick(holder, v);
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void init(CommunityGroupBean item) {
            tvName.setText(item.getName());
            // Hides the cover when the group has no image and loads the compressed image
            // otherwise; setting the visibility in both branches stops a recycled row from keeping
            // the previous group's state.
            if(item.getImage()!=null){
                ivCover.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext())
                        .load(item.getImage().getCompressImage())
                        .into(ivCover);
            }else{
                ivCover.setVisibility(View.GONE);
            }

        }
    }
}
