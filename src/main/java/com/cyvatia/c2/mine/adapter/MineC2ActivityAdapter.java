/*
 * RecyclerView adapter for activity entries held as ProductBean, each row showing cover, name,
 * date and time range, store and a status label. The list is kept by reference, and type is
 * supplied afterwards through setType; init reads it on every bind, so rows bound before setType
 * use the null behaviour. A tap on a row opens C2ActivityDetailActivity with the tapped bean as
 * the "CommBean" extra. The status label depends on type: "1" shows sign-up actions, any other
 * non-null value shows finished states, and null shows or hides the label by start time.
 */
package com.cyvatia.c2.mine.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.cyvatia.c2._comm.entity.bean.ImageItemBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.utils.DateUtils;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;
import com.cyvatia.c2.c2activity.activity.C2ActivityDetailActivity;

import java.util.Date;
import java.util.List;

/**
 * @Description 活动中心
 */

public class MineC2ActivityAdapter extends BaseRcAdapter {

    private List<ProductBean> entityList;
    private String type;//1报名 2我的参加（参加）

    public MineC2ActivityAdapter(Context context, List<ProductBean> entityList) {
        super(context);
        this.entityList = entityList;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_c2activity, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.init(entityList.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row being removed or not yet laid out has no adapter position (-1); the tap is
                // ignored instead of indexing the list with it.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(mContext, C2ActivityDetailActivity.class);
                // Uses the position at tap time rather than the one from binding, so a row that
                // has moved since binding still opens its own entry.
                intent.putExtra("CommBean", entityList.get(viewHolder.getAdapterPosition()));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cover)
        RoundedImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_store)
        TextView tvStore;

        ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        void init(ProductBean bean) {
            // Without an image the cover is cleared, so a recycled row does not keep an earlier
            // row's picture.
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                ImageItemBean item = bean.getImages().get(0);
                Glide.with(itemView.getContext()).load(item.getCompressImage()).into(ivCover);
            } else {
                Glide.with(itemView.getContext()).load((String) null).into(ivCover);
            }
            tvName.setText(bean.getName());
            tvTime.setText("活动时间：" + bean.getDateStr() + " " + bean.getStartTime() + "-" + bean.getEndTime());
            if (bean.getStoreName() != null) {
                tvStore.setText(bean.getStoreName());
            }
            // type is read on each bind, so a later setType changes only rows bound afterwards,
            // until the list is notified.
            if (type != null) {
                if (type.equals("1")) {//1报名
                    tvStatus.setVisibility(View.VISIBLE);
                    // Sign-up mode codes of isBuy: "1" sign up now, "2" cancel sign-up, "3" join
                    // waitlist, "4" pay, "5" cancel waitlist, "6" cannot sign up; any other code
                    // hides the label. The red outline style is applied in every case, hidden or
                    // not.
                    if (bean.getIsBuy().equals("2")) {
                        tvStatus.setText("取消报名");
                    } else if (bean.getIsBuy().equals("5")) {
                        tvStatus.setText("取消候补");
                    } else if (bean.getIsBuy().equals("1")) {
                        tvStatus.setText("立即报名");
                    } else if (bean.getIsBuy().equals("3")) {
                        tvStatus.setText("立即候补");
                    } else if (bean.getIsBuy().equals("4")) {
                        tvStatus.setText("支付");
                    } else if (bean.getIsBuy().equals("6")) {
                        tvStatus.setText("不可报名");
                    } else {
                        tvStatus.setVisibility(View.GONE);
                    }
                    tvStatus.setBackgroundResource(R.drawable.bg_btn_line_red_selector);
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.red_normal));
                } else {//已参加
                    // Participated mode: code "6" reads as cancelled and every other code as
                    // ended, both in the grey outline style.
                    tvStatus.setVisibility(View.VISIBLE);
                    if (bean.getIsBuy().equals("6")) {
                        tvStatus.setText("已取消");
                    } else {
                        tvStatus.setText("已结束");
                    }
                    tvStatus.setBackgroundResource(R.drawable.bg_corner8_white_line_grey);
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_grey_dark));
                }
            } else {//我的活动 开始时间晚于当前时间时隐藏
                // Builds a full timestamp by appending ":00" seconds to the start time, so a start
                // of "14:30" makes the parsed text end in " 14:30:00"; this is then compared with
                // the current clock in milliseconds.
                Date date = DateUtils.parseDate(bean.getDateStr() + " " + bean.getStartTime() + ":00");
                if (date.getTime() > System.currentTimeMillis()) {
                    tvStatus.setVisibility(View.GONE);
                } else {
                    tvStatus.setVisibility(View.VISIBLE);
                }
                tvStatus.setBackgroundResource(R.drawable.bg_corner8_white_line_grey);
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_grey_dark));
            }
        }
    }

}
