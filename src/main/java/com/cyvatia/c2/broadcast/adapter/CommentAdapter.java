/*
 * Shows a list of CommentBean entries in a RecyclerView, one item_comment_list row each with
 * avatar, nickname, grade, time and content. onCreateViewHolder inflates a row and the ViewHolder
 * binds its views through ButterKnife. onBindViewHolder fills those views from the comment at that
 * position and sends row clicks to the onHolderClickListener inherited from BaseRcAdapter.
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
import com.cyvatia.c2._comm.entity.bean.CommentBean;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

import java.util.List;

public class CommentAdapter extends BaseRcAdapter {

    /**
     * Kept by reference, not copied, so changes the caller makes show only after the adapter is
     * notified. A null list throws in getItemCount.
     */
    private List<CommentBean> entityList;

    public CommentAdapter(Context context, List<CommentBean> entityList) {
        super(context);
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.init(entityList.get(position));
        // Each bind sets a new listener, replacing the one left by the row's previous comment. A
        // click passes the holder and the clicked view on, and does nothing if no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHolderClickListener != null) onHolderClickListener.onItemClick(viewHolder, v);
            }
        });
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
        @Bind(R.id.tv_class)
        TextView tvClass;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from this row's view, so every field is set before init runs.
            ButterKnife.bind(this, view);
        }


        /**
         * Null user fields other than the avatar are not cleared here, so a recycled row can keep
         * the previous comment's grade.
         */
        void init(CommentBean item) {
            // Without a user the name is set to null, which empties any text a recycled row still
            // shows.
            tvName.setText(item.getUser() != null ? item.getUser().getNickName() : null);
            tvContent.setText(item.getContent());
            tvTime.setText(item.getAddTime());
            // getUser() is checked for null before each dereference, so a null user does not throw.
            if (item.getUser() != null && item.getUser().getHeadImage() != null) {
                Glide.with(itemView.getContext())
                        .load(item.getUser().getHeadImage().getCompressImage())
                        .into(ivUser);
            } else {
                // Loading a null model into the same view clears the avatar left by a recycled
                // row, so it does not show another user's picture.
                Glide.with(itemView.getContext())
                        .load((String) null)
                        .into(ivUser);
            }
            if (item.getUser() != null) {
                tvClass.setText(item.getUser().getIntegralGrade());
            }
        }

    }

}
