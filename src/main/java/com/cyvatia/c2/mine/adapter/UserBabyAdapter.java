/*
 * Lists UserAnchorBean profiles in item_mine_user_baby rows. Each row shows an avatar, nickname,
 * sex icon and optional real name, plus a checkbox that reflects isDefault. onBindViewHolder fills
 * the row through init and gives the info layout and the checkbox one shared click listener. The
 * listener forwards to onHolderClickListener with the holder and the tapped view, so the receiver
 * tells the two apart by that view.
 */
package com.cyvatia.c2.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class UserBabyAdapter extends BaseRcAdapter {


    private List<UserAnchorBean> entityList;


    public UserBabyAdapter(Context context, List<UserAnchorBean> entityList) {
        super(context);
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_user_baby, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final  ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.init(entityList.get(position));

        // One listener per bind serves both tap targets. Each tap passes the same holder along
        // with the view that was tapped.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onHolderClickListener != null){
                    onHolderClickListener.onItemClick(viewHolder,v);
                }
            }
        };

        // Only these two views take taps; the row's root view gets no listener here. A checkbox
        // tap toggles the box itself before the listener runs. The bean is not changed here, so
        // the next bind resets the box to isDefault.
        viewHolder.layoutInfo.setOnClickListener(clickListener);
        viewHolder.checkbox.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_info)
        LinearLayout layoutInfo;
        @Bind(R.id.checkbox)
        CheckBox checkbox;
        @Bind(R.id.iv_user)
        RoundedImageView ivUser;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_sex)
        ImageView ivSex;
        @Bind(R.id.tv_real_name)
        TextView tvRealName;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void init(UserAnchorBean bean) {
            tvName.setText(bean.getNickName());
            // Loads the compressed head-image address into the round avatar with Glide.
            // getHeadImage must be non-null.
            Glide.with(itemView.getContext()).load(bean.getHeadImage().getCompressImage()).into(ivUser);
            checkbox.setChecked(bean.isDefault());
            // getSexRes supplies a drawable resource id for the sex icon.
            ivSex.setImageResource(bean.getSexRes());

            // A non-empty real name X shows as "（X）". Otherwise the text is cleared, so a recycled
            // row does not keep the previous person's name.
            if(!StringUtils.isEmpty(bean.getName())){
                tvRealName.setText("（" + bean.getName()+ "）");
            }else{
                tvRealName.setText("");
            }
        }


    }

}
