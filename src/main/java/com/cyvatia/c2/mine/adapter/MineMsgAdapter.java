/*
 * Lists a user's messages in a RecyclerView with one of three row layouts, chosen for the whole
 * list by the type string rather than per entry. getItemViewType returns the same kind for every
 * position, and onCreateViewHolder inflates the matching layout. onBindViewHolder casts the
 * holder, fills it from the entry at the same position and sends clicks to onHolderClickListener,
 * which is inherited from BaseRcAdapter. Each holder's init copies the text fields and loads
 * images with Glide.
 */
package com.cyvatia.c2.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.MsgBean;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

import java.util.List;

public class MineMsgAdapter extends BaseRcAdapter{
    private List<MsgBean> entityList;
    /**
     * Selects the row kind: "2" praise, "3" discussion, and "1", "4" or any other value the notify
     * layout. equals is called on it, so it must not be null.
     */
    private String type;
    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int MSG_TYPE_NOTIFY = 1;
    private static final int MSG_TYPE_PRAISE = 2;
    private static final int MSG_TYPE_DISCUSS = 3;

    public MineMsgAdapter(Context context, List<MsgBean> entityList, String type) {
        super(context);
        this.type = type;
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == MSG_TYPE_NOTIFY) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_mine_msg_notify, parent, false);
            return new NotifyViewHolder(v);
        } else if(viewType == MSG_TYPE_PRAISE){
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_mine_msg_praise, parent, false);
            return new PraiseViewHolder(v);
        } else if(viewType == MSG_TYPE_DISCUSS){
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_mine_msg_discuss, parent, false);
            return new DiscussViewHolder(v);
        }
        // Not reached, because getItemViewType returns only the three kinds handled above.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so one list cannot mix kinds: type "3" makes every row a
        // discussion row.
        if (type.equals("1") || type.equals("4")) {
            return MSG_TYPE_NOTIFY;
        } else {
            if (type.equals("2")){
                return MSG_TYPE_PRAISE;
            }else if (type.equals("3")){
                return MSG_TYPE_DISCUSS;
            }else {
                return MSG_TYPE_NOTIFY;
            }
        }
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == MSG_TYPE_NOTIFY) {
            NotifyViewHolder notifyHolder = (NotifyViewHolder) holder;
            // Positions map one-to-one to list indexes, with no header row.
            notifyHolder.init(entityList.get(position));
            // One listener serves both the content area and the delete text, and the receiver
            // tells them apart by the view passed with the holder. The null check runs at click
            // time, so a listener set after binding still receives clicks.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHolderClickListener != null)
                        onHolderClickListener.onItemClick(holder, view);
                }
            };
            notifyHolder.layoutContent.setOnClickListener(onClickListener);
            notifyHolder.tvDelete.setOnClickListener(onClickListener);

        } else if(getItemViewType(position) == MSG_TYPE_PRAISE){
            PraiseViewHolder praiseHolder = (PraiseViewHolder) holder;
            praiseHolder.init(entityList.get(position));
            // The whole praise row is the click target, and the clicked view passed on is
            // itemView.
            praiseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHolderClickListener != null)
                        onHolderClickListener.onItemClick(holder, view);
                }
            });
        } else if(getItemViewType(position) == MSG_TYPE_DISCUSS){
            DiscussViewHolder discussHolder = (DiscussViewHolder) holder;
            discussHolder.init(entityList.get(position));
            // As with praise rows, the whole discussion row is clickable and a new listener
            // replaces the old one on each bind.
            discussHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHolderClickListener != null)
                        onHolderClickListener.onItemClick(holder, view);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows and no placeholder.
        return entityList.size();
    }

    /**
     * Row used for type "1", "4" and any unrecognized type: it shows the title in the name field,
     * the add time, the sender's head image and the content.
     */
    static class NotifyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_user)
        RoundedImageView ivUser;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        NotifyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
        void init(MsgBean bean){
            tvName.setText(bean.getTitle());
            tvTime.setText(bean.getAddTime());
            // With no head image the earlier image is cleared, so a recycled row never shows the
            // previous sender's avatar.
            if (bean.getHeadImage() != null){
                Glide.with(itemView.getContext())
                        .load(bean.getHeadImage().getCompressImage())
                        .into(ivUser);
            } else {
                Glide.with(itemView.getContext())
                        .load((String) null)
                        .into(ivUser);
            }
            tvContent.setText(bean.getContent());
        }
    }

    /**
     * Row for type "2": sender nickname, time, head image, an optional product cover and the
     * content.
     */
    static class PraiseViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_user)
        RoundedImageView ivUser;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_content)
        TextView tvContent;

        PraiseViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
        void init(MsgBean bean){
            tvName.setText(bean.getSendNickName());
            tvTime.setText(bean.getAddTime());
            // Head image handling matches the notify row; loading null clears an image left over
            // in a recycled row.
            if (bean.getHeadImage() != null){
                Glide.with(itemView.getContext())
                        .load(bean.getHeadImage().getCompressImage())
                        .into(ivUser);
            } else {
                Glide.with(itemView.getContext())
                        .load((String) null)
                        .into(ivUser);
            }
            // getProductUrl itself must be non-null, and only its compressed image may be missing.
            // The cover is then hidden with GONE so it takes no space, and set VISIBLE again when
            // a recycled row does have one.
            if (bean.getProductUrl().getCompressImage() != null){
                Glide.with(itemView.getContext())
                        .load(bean.getProductUrl().getCompressImage())
                        .into(ivCover);
                ivCover.setVisibility(View.VISIBLE);
            }else{
                ivCover.setVisibility(View.GONE);
            }
            tvContent.setText(bean.getContent());
        }
    }

    /**
     * Row for type "3": like the praise row, plus the product title. tvStatus and tvReply are
     * bound but init never writes to them.
     */
    static class DiscussViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_user)
        RoundedImageView ivUser;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_reply)
        TextView tvReply;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.iv_post_content)
        TextView ivPostContent;

        DiscussViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
        void init(MsgBean bean){
            tvName.setText(bean.getSendNickName());
            tvTime.setText(bean.getAddTime());
            if (bean.getHeadImage() != null) {
                Glide.with(itemView.getContext())
                        .load(bean.getHeadImage().getCompressImage())
                        .into(ivUser);
            } else {
                Glide.with(itemView.getContext())
                        .load((String) null)
                        .into(ivUser);
            }
            // Same cover rule as the praise row: a null compressed image hides the cover and a
            // present one shows it, so recycled rows never keep a stale visibility.
            if (bean.getProductUrl().getCompressImage() != null){
                Glide.with(itemView.getContext())
                        .load(bean.getProductUrl().getCompressImage())
                        .into(ivCover);
                ivCover.setVisibility(View.VISIBLE);
            }else {
                ivCover.setVisibility(View.GONE);
            }
            tvContent.setText(bean.getContent());
            // The product title goes into ivPostContent, which is declared as a TextView.
            ivPostContent.setText(bean.getProductTitle());
        }
    }

}
