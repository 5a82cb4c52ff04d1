/*
 * RecyclerView adapter for a list of users, each row showing avatar, nickname and a follow-state
 * icon. The list is kept by reference, so changes the caller makes to it show up once the adapter
 * is notified. onBindViewHolder fills a row through ViewHolder.init and sends taps on the avatar
 * or the icon to the onHolderClickListener inherited from BaseRcAdapter, passing the holder so the
 * receiver can find the position. The type string decides how the icon is chosen.
 */
package com.cyvatia.c2.mine.adapter;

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
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

import java.util.List;

public class FollowFansAdapter extends BaseRcAdapter{

    private String type;//1.我的粉丝 其它.我的关注
    private List<UserAnchorBean> entityList;

    public FollowFansAdapter(Context context, List<UserAnchorBean> entityList,String type) {
        super(context);
        this.entityList = entityList;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_follow_funs, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.init(type,entityList.get(position));
        // A new listener is made on each bind; it checks for a registered listener at tap time, so
        // a listener set after binding still receives taps.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHolderClickListener != null) {
                    onHolderClickListener.onItemClick(holder, v);
                }
            }
        };
        viewHolder.ivUser.setOnClickListener(listener);
        viewHolder.ivFansFollow.setOnClickListener(listener);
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
        @Bind(R.id.iv_fans_follow)
        ImageView ivFansFollow;

        ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * Mutual relations get the both icon whatever the type. In the fans list (type "1") every
         * other fan gets the unfollow icon. In the other list an empty isFollow string gives the
         * follow icon, otherwise isFollow() picks follow or unfollow. Every branch sets an image,
         * so a recycled row never keeps the previous row's icon.
         */
        void init(String type,UserAnchorBean bean) {
            if (type.equals("1")) {//我的粉丝
                if (bean.isMutual()) {//关注并且被关注
                    ivFansFollow.setImageResource(R.drawable.icon_fans_both);
                } else {
                    ivFansFollow.setImageResource(R.drawable.icon_fans_unfollow);
                }
            } else {//我的关注
                if (bean.isMutual()) {//关注并且被关注
                    ivFansFollow.setImageResource(R.drawable.icon_fans_both);
                } else {
                    if (StringUtils.isEmpty(bean.getIsFollow())) {
                        ivFansFollow.setImageResource(R.drawable.icon_fans_follow);
                    } else {
                        if (bean.isFollow()) {
                            ivFansFollow.setImageResource(R.drawable.icon_fans_follow);//关注
                        } else {
                            ivFansFollow.setImageResource(R.drawable.icon_fans_unfollow);//取消关注
                        }
                    }
                }
            }
            // Glide loads the compressed avatar into the round view; a new load replaces any
            // request still attached to the view from a recycled row.
            Glide.with(itemView.getContext()).load(bean.getHeadImage().getCompressImage()).into(ivUser);
            tvName.setText(bean.getNickName());
        }
    }

}
