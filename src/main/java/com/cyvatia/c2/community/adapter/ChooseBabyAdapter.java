/*
 * RecyclerView adapter that shows users with avatar and nickname and ticks those found in a
 * selection list supplied from outside. Row clicks are forwarded to the base adapter's
 * onHolderClickListener, and the selection list is only read here.
 */
package com.cyvatia.c2.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

import java.util.List;

public class ChooseBabyAdapter extends BaseRcAdapter {

    private List<UserAnchorBean> entityList;
    private List<UserAnchorBean> selectList;
    /**
     * When true, the check box is hidden on every row, so no row shows a selection mark.
     */
    private boolean singleChoose;

    public ChooseBabyAdapter(Context mContext,List<UserAnchorBean> entityList,boolean singleChoose) {
        super(mContext);
        this.entityList=entityList;
        this.singleChoose=singleChoose;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show once rows are bound again.
     */
    public void setSelectList(List<UserAnchorBean> selectList) {
        this.selectList = selectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_baby, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final UserAnchorBean bean=entityList.get(position);
        viewHolder.init(bean);

        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHolderClickListener != null) {
                    onHolderClickListener.onItemClick(viewHolder, v);
                }
            }
        };

        // Both branches set the check state because holders are recycled; membership uses
        // List.contains, so it follows UserAnchorBean's equals.
        if(selectList!=null&&selectList.contains(bean)){
            viewHolder.checkbox.setChecked(true);
        }else {
            viewHolder.checkbox.setChecked(false);
        }
        // Clicks on the whole row go to onHolderClickListener, if one is set, together with this
        // holder and the clicked view.
        viewHolder.itemView.setOnClickListener(listener);

        if(singleChoose){
            viewHolder.checkbox.setVisibility(View.GONE);
        }else{
            viewHolder.checkbox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_user)
        RoundedImageView ivUser;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.checkbox)
        CheckBox checkbox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Expects a non-null head image, whose compressed image Glide loads into the avatar.
         */
        void init(UserAnchorBean item) {
            tvName.setText(item.getNickName());
            Glide.with(itemView.getContext())
                    .load(item.getHeadImage().getCompressImage())
                    .into(ivUser);
        }
    }
}
