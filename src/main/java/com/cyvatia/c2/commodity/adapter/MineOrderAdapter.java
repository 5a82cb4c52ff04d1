/*
 * Lists the user's orders and opens OrderDetailActivity for the order that is tapped. Each row
 * shows order number, time, name and a price whose prefix depends on the type string the adapter
 * was built with. That same type is passed on to the detail screen as an extra. Rows are filled by
 * ViewHolder.init, and the click handler looks the order up in the list again when the click
 * happens.
 */
package com.cyvatia.c2.commodity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.OrderBean;
import com.cyvatia.c2.commodity.activity.OrderDetailActivity;

import java.util.List;

/**
 * 我的几个订单列表
 */

public class MineOrderAdapter extends BaseRcAdapter {
    private List<OrderBean> entityList;
    /**
     * Shared by every row and sent with each click; init compares it with equals, so it must be
     * non-null.
     */
    String type;
    public MineOrderAdapter(Context mContext, List<OrderBean> entityList, String type) {
        super(mContext);
        this.type=type;
        this.entityList=entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.init(entityList.get(position),type);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the holder no longer maps to an item, for example after a
                // removal before the next layout, and indexing the list with it would fail.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // Reads the current adapter position at click time, not the bound one, so it still
                // works after items move.
                intent.putExtra("CommBean",entityList.get(viewHolder.getAdapterPosition()));
                intent.putExtra("type",type);
                mContext.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return entityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_code)
        TextView tvCode;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void init(OrderBean entity,String type) {
            tvCode.setText(entity.getOrderNo());
            tvTime.setText(entity.getAddTime());
            // The raw price is set first; types 1 to 4 overwrite it below, so any other type keeps
            // it with no prefix.
            tvPrice.setText(entity.getPrice());
               // Types "1", "2" and "4" all give "¥ " plus the price, for example "¥ 99"; type "3"
               // uses the points prefix instead.
               if(type.equals("2")){
                   tvPrice.setText("¥ "+entity.getPrice());
            }else if(type.equals("1")){
                   tvPrice.setText("¥ "+entity.getPrice());
               }else if(type.equals("3")){//积分
                   tvPrice.setText("积分 "+entity.getPrice());
               }else if(type.equals("4")){
                tvPrice.setText("¥ "+entity.getPrice());
            }
            tvName.setText(entity.getName());
        }


    }
}
