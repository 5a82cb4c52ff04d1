/*
 * Shows membership types as fixed-height tiles, each with a Glide-loaded icon and a ¥ line. The
 * constructor builds a template LayoutParams from the screen width and a dimension resource.
 * onBindViewHolder copies that template for each item, sets its margins by the parity of the
 * position, and forwards clicks to the base adapter's listener. ViewHolder fills its two bound
 * views from one MemberShipTypeBean.
 */
package com.cyvatia.c2.commodity.adapter;

import android.content.Context;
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
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.MemberShipTypeBean;

import java.util.List;

public class BuyMemberShipAdapter extends BaseRcAdapter {

    private List<MemberShipTypeBean> entityList;
    private RecyclerView.LayoutParams layoutParams;
    /**
     * Pixel size of comm_space_2xs; every margin and the tile height are multiples of it.
     */
    private int padding;

    public BuyMemberShipAdapter(Context mContext, List<MemberShipTypeBean> entityList) {
        super(mContext);
        this.entityList = entityList;
        padding = mContext.getResources().getDimensionPixelOffset(R.dimen.comm_space_2xs);
        // Height is half the screen width minus four paddings, using integer division; for
        // example, screenWidth 1080 and padding 8 give 540 - 32 = 508 px. Width wraps content.
        layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, AppConfig.screenWidth / 2 - padding * 4);
        // These margins are replaced on every bind, so only the size of this template reaches the
        // items.
        layoutParams.setMargins(padding, padding * 2, padding * 2, padding);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_membership_buy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.init(entityList.get(position));
        // each item gets its own copy so the alternating margins don't overwrite each other
        RecyclerView.LayoutParams itemParams = new RecyclerView.LayoutParams(layoutParams);
        // Even positions take the double gap on the left and odd ones take it on the right; for
        // example, position 3 gets margins (p, p, 2p, p).
        if (position % 2 == 0) {
            itemParams.setMargins(padding * 2, padding, padding, padding);
            viewHolder.itemView.setLayoutParams(itemParams);
        } else {
            itemParams.setMargins(padding, padding, padding * 2, padding);
            viewHolder.itemView.setLayoutParams(itemParams);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after the items are bound.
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
        @Bind(R.id.iv_membertype)
        ImageView ivMembertype;
        @Bind(R.id.iv_member_price)
        TextView ivMemberPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void init(MemberShipTypeBean entity) {
            Glide.with(itemView.getContext())
                    .load(entity.getIcon())
                    .into(ivMembertype);
            // The text after the ¥ sign comes from the remark field.
            ivMemberPrice.setText("¥ " + entity.getRemark());
        }


    }

}
