/*
 * Shows a user's memberships in a RecyclerView as a header row, one card per entry of entityList
 * and a trailing placeholder row. getItemViewType maps each position to one of these three kinds
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder then fills the row,
 * shifting the position back by one so it indexes the list past the header. The header's two tiles
 * open the offline and online activation screens. The list is kept by reference, so changes to it
 * show up only after the adapter is notified.
 */
package com.cyvatia.c2.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.MemberShipBean;
import com.cyvatia.c2._comm.view.RoundClipLinearLayout;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2.mine.activity.MemberActivateOfflineActivity;
import com.cyvatia.c2.mine.activity.MemberActivateOnlineActivity;

import java.util.List;

public class MineMemberShipAdapter extends BaseRcAdapter{
    /**
     * Only the value "2" is checked for, in onBindViewHolder, where it greys every card instead of
     * coloring by level; equals is called on it, so it must not be null.
     */
    private String type;
    private List<MemberShipBean> entityList;

    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the values only need to differ from each other.
     */
    private static final int HEADER_TYPE = 1;
    private static final int MEMBER_LIST_TYPE = 2;
    private static final int MEMBER_NO_DATA = 3;

    public MineMemberShipAdapter(Context context, List<MemberShipBean> entityList, String type) {
        super(context);
        this.type = type;
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_mine_membership_header, parent, false);
            return new MemberHeaderHolder(v);
        }else if(viewType == MEMBER_LIST_TYPE) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_mine_membership, parent, false);
            return new ViewHolder(v);
        }else if(viewType == MEMBER_NO_DATA) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_mine_membership_nodata, parent, false);
            return  new NoDataHolder(v);
        }
        // Reached only for a view type that getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == HEADER_TYPE) {
            final MemberHeaderHolder headerHolder = (MemberHeaderHolder) holder;
            // Listeners are set again on every bind, replacing the earlier ones, and each click
            // starts its activity from mContext.
            headerHolder.layoutOffline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(mContext, MemberActivateOfflineActivity.class);
                    mContext.startActivity(it);
                }
            });
            headerHolder.layoutOnline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(mContext, MemberActivateOnlineActivity.class);
                    mContext.startActivity(it);
                }
            });

        }else if(getItemViewType(position) == MEMBER_LIST_TYPE){
            ViewHolder memberHolder = (ViewHolder) holder;
            // Position 0 is the header, so the list index is position-1: position 1 shows entry 0
            // and position n shows entry n-1.
            memberHolder.init(entityList.get(position-1));
            // With type "2" every card is grey 0xffBFBFBF whatever its level; any other type
            // colors the card from the entry's member level.
            if (type.equals("2")) {
                memberHolder.layoutMembership.setBackgroundColor(0xffBFBFBF);
            } else {
                memberHolder.layoutMembership.setBackgroundColor(getColorByType(entityList.get(position-1).getMember()));
            }
        } else if (getItemViewType(position) == MEMBER_NO_DATA){
            NoDataHolder noDataHolder = (NoDataHolder) holder;
            // The placeholder row always exists at position size+1, so it is hidden with GONE when
            // there is data. With size 0 the rows are the header at 0 and the placeholder at 1,
            // which is then visible.
            if (entityList.size() == 0){
                noDataHolder.itemView.setVisibility(View.VISIBLE);
            } else {
                noDataHolder.itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns an opaque ARGB card color: the two named levels get their own colors and any other
     * string falls to the default. A null level throws on equals.
     */
    private int getColorByType(String memberLevel){
        if(memberLevel.equals("diamond_m")){ //钻石会员   #A163FF
            return 0xffA163FF;
        } else if (memberLevel.equals("gold_m")){ //黄金会员    #FEC262
            return 0xffFEC262;
        }else { //普通会员   #61C8FE
            return 0xff61C8FE;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For 3 entries: position 0 is the header, 4 (size+1) is the placeholder and 1 to 3 are
        // cards.
        if (position == 0){
            return HEADER_TYPE;
        } else if (position == entityList.size()+1){
            return MEMBER_NO_DATA;
        } else {
            return MEMBER_LIST_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // Two rows beyond the list, header and placeholder, so an empty list still yields 2 rows.
        return entityList.size() + 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cover)
        RoundedImageView ivCover;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.layout_membership)
        RoundClipLinearLayout layoutMembership;
        @Bind(R.id.tv_upgrade)
        TextView tvUpgrade;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
        /**
         * Loads the compressed cover with Glide and sets the status text from isAuth: "2" shows
         * the end time, "4" a not-passed label, and any other value an activating label. getImage
         * and getIsAuth must be non-null.
         */
        void init(MemberShipBean bean){
            Glide.with(itemView.getContext())
                    .load(bean.getImage().getCompressImage())
                    .into(ivCover);
            tvType.setText(bean.getName());
            if (bean.getIsAuth().equals("2")){
                tvTime.setText("有效期至："+bean.getEndTime());
            }else {
                if(bean.getIsAuth().equals("4")){
                    tvTime.setText("未通过");
                }else {
                    tvTime.setText("激活中");
                }
            }

        }
    }

    static class MemberHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_online)
        LinearLayout layoutOnline;
        @Bind(R.id.layout_offline)
        LinearLayout layoutOffline;

        MemberHeaderHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Needs no fields, because onBindViewHolder only toggles the visibility of its root view.
     */
    private class NoDataHolder extends RecyclerView.ViewHolder{
        NoDataHolder(View view) {
            super(view);
        }
    }
}
