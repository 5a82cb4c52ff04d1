/*
 * Lists goods, with each row showing name, description, cover and a price whose form depends on
 * the type string given to the constructor. onBindViewHolder passes each GoodsBean and that type
 * to ViewHolder.init, then routes row clicks to the base adapter's listener. One type serves every
 * row: "5" shows prices in points, and any other value shows a ¥ price with an optional
 * struck-through original price.
 */
package com.cyvatia.c2.commodity.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.cyvatia.c2._comm.entity.bean.GoodsBean;
import com.cyvatia.c2._comm.utils.StringUtils;

import java.util.List;

/**
 * 商品的列表
 */

public class GoodsAdapter extends BaseRcAdapter {
    private List<GoodsBean> entityList;
    /**
     * Fixed for the adapter's lifetime; init compares it with equals, so it must not be null.
     */
    private String type;
    public GoodsAdapter(Context mContext, List<GoodsBean> entityList,String type) {
        super(mContext);
        this.type=type;
        this.entityList=entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.init(entityList.get(position),type);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_buy)
        TextView tvBuy;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void init(GoodsBean entity,String type) {
            tvName.setText(entity.getName());
            tvDesc.setText(entity.getContent());
            // Points pricing uses getPrice alone; the discount field is not consulted.
            if(type.equals("5")){//积分
                tvPrice.setText("积分："+ entity.getPrice());
            }else{
                // A non-empty discount becomes the main price and the regular price moves to the
                // struck-through line; for example, discount "80" and price "100" give "¥：80" and
                // a crossed-out "¥：100".
                if(!StringUtils.isEmpty(entity.getDiscountPrice())){
                    tvPrice.setText("¥："+ entity.getDiscountPrice());
                    // setFlags replaces all of the paint's flags, so anti-aliasing has to be set
                    // again alongside the strike-through.
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvOriginalPrice.setText("¥："+ entity.getPrice());
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                }else{
                    tvPrice.setText("¥："+ entity.getPrice());
                    // GONE is used so a recycled row that last showed a discount does not keep the
                    // old line or the space it took.
                    tvOriginalPrice.setVisibility(View.GONE);
                }

            }

            // getImage must not return null; Glide loads its compressed image into the cover.
            Glide.with(itemView.getContext())
                    .load(entity.getImage().getCompressImage())
                    .into(ivCover);
        }


    }
}
