/*
 * Feeds a store home RecyclerView with one header row of four menu links, then an optional block
 * of membership types, then goods cards. Position 0 is the header, positions 1 to m hold the m
 * membership types, and the rest hold goods. getItemViewType, getItemCount and onBindViewHolder
 * all derive indexes from that same layout, so they must change together. The goods list is fixed
 * at construction, while membership data arrives later through setMemberEntityList and triggers a
 * full refresh. When the adapter is attached to a GridLayoutManager, the header spans the whole
 * row and every other item takes one cell.
 */
package com.cyvatia.c2.commodity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.GoodsBean;
import com.cyvatia.c2._comm.entity.bean.MemberShipTypeBean;
import com.cyvatia.c2.commodity.activity.GoodsMoreActivity;
import com.cyvatia.c2.commodity.activity.MembershipListActivity;

import java.util.List;

/**
 * 说明：首页
 * <p>
 */
public class StoreHomeAdapter extends BaseRcAdapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the span
     * lookup also tests for STORE_HEADER.
     */
    private static final int GOODS_LIST_GRID = 2;
    private static final int STORE_HEADER = 1;
    private static final int MEMBER_LIST_GRID = 3;
    /**
     * Goods shown after the header and any membership rows; getItemCount reads it directly, so it
     * must not be null.
     */
    private List<GoodsBean> entityList;
    /**
     * Null until setMemberEntityList is called; null and empty are treated alike and mean there
     * are no membership rows.
     */
    private List<MemberShipTypeBean> memberEntityList;

    //规定图片大小——空白间距像素大小
    private int padding;

    //单个item图片的大小限定
    private RecyclerView.LayoutParams layoutParams;


    public StoreHomeAdapter(Context context, List<GoodsBean> entityList) {
        super(context);
        this.entityList = entityList;
        //规定像素大小——空白间距
        this.padding = context.getResources().getDimensionPixelOffset(R.dimen.comm_space_2xs);

        // Height is half the screen width minus four paddings, e.g. a 1080 px screen with 8 px
        // padding gives 540 - 32 = 508 px; the margins set next are replaced whenever a membership
        // row is bound.
        this.layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, AppConfig.screenWidth / 2 - padding * 4);
        layoutParams.setMargins(padding, padding * 2, padding * 2, padding);

    }

    /**
     * Redraws everything because every goods position shifts by the size of the new list.
     */
    public void setMemberEntityList(List<MemberShipTypeBean> memberEntityList) {
        this.memberEntityList = memberEntityList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown view type, though getItemViewType only returns the three codes
        // handled here.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case STORE_HEADER:
                holder = new StoreMenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_home_header, parent, false));
                break;
            case GOODS_LIST_GRID:
                holder = new GoodsListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list_grid, parent, false));
                break;
            case MEMBER_LIST_GRID:
                holder = new MemberHolder(LayoutInflater.from(parent.getContext()).inflate( R.layout.item_mine_membership_buy, parent, false));
                break;
            default:
                Log.d("error","is null");
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoreMenuHolder) {
            StoreMenuHolder menuHolder = (StoreMenuHolder) holder;
            // One listener serves all four menu views and picks the target screen by the clicked
            // view's id: market, ticket and exchange open the same goods screen with type extras
            // 3, 2 and 5, and member opens the membership list with no extra.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.tv_market:
                            Intent marketIntent = new Intent(mContext, GoodsMoreActivity.class);
                            marketIntent.putExtra("type","3");
                            mContext.startActivity(marketIntent);
                            break;
                        case R.id.tv_member:
                            Intent memberIntent = new Intent(mContext,MembershipListActivity.class);
                            mContext.startActivity(memberIntent);
                            break;
                        case R.id.tv_ticket:
                            Intent ticketIntent = new Intent(mContext,GoodsMoreActivity.class);
                            ticketIntent.putExtra("type","2");
                            mContext.startActivity(ticketIntent);
                            break;
                        case R.id.tv_exchange:
                            Intent exchangeIntent = new Intent(mContext,GoodsMoreActivity.class);
                            exchangeIntent.putExtra("type","5");
                            mContext.startActivity(exchangeIntent);
                            break;

                    }
                }
            };
            menuHolder.tvMember.setOnClickListener(onClickListener);
            menuHolder.tvTicket.setOnClickListener(onClickListener);
            menuHolder.tvExchange.setOnClickListener(onClickListener);
            menuHolder.tvMarket.setOnClickListener(onClickListener);
        } else if (holder instanceof MemberHolder) {
            MemberHolder memberHolder = (MemberHolder) holder;
            // Position 1 is the first membership type because the header holds position 0.
            memberHolder.init(memberEntityList.get(position - 1));

            // Odd positions get the doubled margin on the left and even positions get it on the
            // right; the same layoutParams object is edited and assigned for every membership row.
            if (position % 2 == 1) {
                layoutParams.setMargins(padding * 2, padding, padding, padding);
                memberHolder.itemView.setLayoutParams(layoutParams);
            } else {
                layoutParams.setMargins(padding, padding, padding * 2, padding);
                memberHolder.itemView.setLayoutParams(layoutParams);
            }

            // The click is passed on, with this holder, only when an onHolderClickListener has
            // been set.
            memberHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHolderClickListener != null) {
                        onHolderClickListener.onItemClick(holder, v);
                    }
                }
            });
        } else if (holder instanceof GoodsListHolder) {
            GoodsBean entity;

            // Skips the header and any membership rows to find the goods index: with 3 membership
            // types, position 5 maps to goods index 5 - 1 - 3 = 1.
            if (memberEntityList == null || memberEntityList.size() == 0)
                entity = entityList.get(position - 1);
            else
                entity = entityList.get(position - 1 - memberEntityList.size());

            GoodsListHolder goodsHolder = (GoodsListHolder) holder;
            goodsHolder.init(entity);
            goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHolderClickListener != null) {
                        onHolderClickListener.onItemClick(holder, v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions from 1 up to and including the membership list's size are membership rows and
        // the rest are goods; with no membership list, every position after 0 is goods.
        int type;
        if (position == 0) {
            type = STORE_HEADER;
        } else if (memberEntityList == null || memberEntityList.size() == 0) {
            type = GOODS_LIST_GRID;
        } else if (position <= memberEntityList.size()) {
            type = MEMBER_LIST_GRID;
        } else {
            type = GOODS_LIST_GRID;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // One extra slot is always counted for the header, so an empty goods list with no
        // membership types still yields one item.
        if (memberEntityList == null || memberEntityList.size() == 0) {
            return entityList.size() + 1;
        } else {
            return entityList.size() + 1 + memberEntityList.size();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only when the RecyclerView already has a GridLayoutManager
        // at attach time; other layout managers keep their own behaviour.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header fills the whole row, while goods and membership items each take
                    // one column.
                    return getItemViewType(position) == STORE_HEADER ?
                            gridManager.getSpanCount() :
                            1;
                }
            });
        }
    }

    /**
     * 功能：会员商品显示类
     * <p>
     */
    static class MemberHolder extends RecyclerView.ViewHolder {
        //图标
        @Bind(R.id.iv_membertype)
        ImageView ivMembertype;
        //价格
        @Bind(R.id.iv_member_price)
        TextView ivMemberPrice;

        /**
         * 初始化
         */
        MemberHolder(View view) {
            super(view);
            // Fills the annotated fields from the inflated view so init can use them.
            ButterKnife.bind(this, view);
        }

        /**
         * Loads the type's icon into the image view with Glide and shows its remark, prefixed with
         * a yen sign, as the price.
         */
        void init(MemberShipTypeBean entity) {
            Glide.with(itemView.getContext()).load(entity.getIcon()).into(ivMembertype);
            ivMemberPrice.setText("¥ "+entity.getRemark());
        }
    }

    /**
     * 组织窗口内显示项
     * <p/>
     */
    static class StoreMenuHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.tv_member)
        TextView tvMember;
        @Bind(R.id.tv_ticket)
        TextView tvTicket;
        @Bind(R.id.tv_exchange)
        TextView tvExchange;
        @Bind(R.id.tv_market)
        TextView tvMarket;

        StoreMenuHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 功能：商品显示
     * <p/>
     */
    static class GoodsListHolder extends RecyclerView.ViewHolder {
        /**
         * 商品封面
         */
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        /**
         * 商品名称
         */
        @Bind(R.id.tv_name)
        TextView tvName;
        /**
         * 商品描述
         */
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        /**
         * 商品标价
         */
        @Bind(R.id.tv_price)
        TextView tvPrice;


        /**
         * 初始化
         */
        GoodsListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The text fields are always filled, but the cover image is loaded only when the goods id
         * is not null; otherwise ivCover is left untouched.
         */
        protected void init(GoodsBean entity) {
            tvName.setText(entity.getName());
            tvDesc.setText(entity.getContent());
            tvPrice.setText("¥ " + entity.getPrice());

            if (entity.getId() != null){
                Glide.with(itemView.getContext()).load(entity.getImage().getCompressImage()).into(ivCover);
            }
        }
    }

}
