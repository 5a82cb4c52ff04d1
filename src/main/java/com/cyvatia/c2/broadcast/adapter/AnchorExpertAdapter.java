/*
 * Fills a RecyclerView with user rows inflated from one item layout, each showing a name, a
 * role-dependent label, a work count, follow state and an avatar. onBindViewHolder hands each bean
 * and the adapter's role to the holder. It then routes clicks on the avatar and on the follow text
 * to onHolderClickListener with the holder and the clicked view, so the listener can tell the two
 * apart.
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
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

import java.util.List;

public class AnchorExpertAdapter extends BaseRcAdapter {
    private List<UserAnchorBean> entityList;
    /**
     * Passed unchanged to each bean's getExpertOrAnchor to choose the label shown in tvClass.
     */
    private String role;

    public AnchorExpertAdapter(Context context, List<UserAnchorBean> entityList, String role) {
        super(context);
        // The list is kept as given, so getItemCount and binding read its current contents.
        this.entityList = entityList;
        this.role = role;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_expert, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.init(entityList.get(position), role);

        // One listener is made per bind. It does nothing while onHolderClickListener is null and
        // reads it at click time, so a listener set later still receives clicks.
        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onHolderClickListener != null) {
                    onHolderClickListener.onItemClick(viewHolder, view);
                }
            }
        };

        viewHolder.ivUser.setOnClickListener(itemClick);
        viewHolder.tvFollow.setOnClickListener(itemClick);
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_user)RoundedImageView ivUser;
        @Bind(R.id.tv_name)TextView tvName;
        @Bind(R.id.tv_class)TextView tvClass;
        @Bind(R.id.tv_count)TextView tvCount;
        @Bind(R.id.tv_follow)TextView tvFollow;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void init(UserAnchorBean bean, String role) {
            tvName.setText(bean.getNickName());
            tvClass.setText(bean.getExpertOrAnchor(role));
            tvCount.setText("作品："+bean.getNum());
            // The follow text comes only from isFollow, so rebinding after that flag changes
            // updates the button.
            if(bean.isFollow()) {
                tvFollow.setText("已关注");
            }else {
                tvFollow.setText("+ 关注");
            }

            // With no head image the old request and image are cleared, so a recycled row does not
            // show the previous user's avatar.
            if(bean.getHeadImage() != null){
                Glide.with(itemView.getContext()).load(bean.getHeadImage().getCompressImage()).into(ivUser);
            }else {
                Glide.with(itemView.getContext()).load((String) null).into(ivUser);
            }
        }

    }
}
