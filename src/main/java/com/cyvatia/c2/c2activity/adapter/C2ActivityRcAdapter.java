/*
 * Binds product items to a RecyclerView with the same row layout and holder as the list adapter,
 * and gives alternate rows mirrored margins. onBindViewHolder fills the holder, copies the shared
 * layout-params template and sets its margins by the parity of the position. It then attaches a
 * click listener that opens C2ActivityDetailActivity for the tapped item.
 */
package com.cyvatia.c2.c2activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2.c2activity.activity.C2ActivityDetailActivity;
import com.cyvatia.c2.c2activity.viewholder.C2ActivityListHolder;

import java.util.ArrayList;
import java.util.List;

public class C2ActivityRcAdapter extends BaseRcAdapter {

    private List<ProductBean> entityList = new ArrayList<ProductBean>();
    private String type;
    private RecyclerView.LayoutParams layoutParams;//布局参数
    private int padding;//item的margin

    public C2ActivityRcAdapter(Context context, List<ProductBean> entityList, String type) {
        super(context);
        this.entityList = entityList;
        this.type = type;
        // Only the WRAP_CONTENT size of this template reaches the rows, because every bind copies
        // it and then overwrites all four margins.
        layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        padding = context.getResources().getDimensionPixelOffset(R.dimen.comm_space_2xs);
        layoutParams.setMargins(padding, padding * 2, padding * 2, padding);
    }


    public void setType(String type) {
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_c2_activity_list, parent, false);
        return new C2ActivityListHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        C2ActivityListHolder viewHolder = (C2ActivityListHolder) holder;
        viewHolder.init(type, entityList.get(position));
        //每个item需要自己的布局参数，否则margin会互相覆盖
        RecyclerView.LayoutParams itemParams = new RecyclerView.LayoutParams(layoutParams);
        // With a padding of 4px, position 0 gets left 8, top 4, right 4 and bottom 4, and position
        // 1 gets left 4 and right 8, so the wider gap falls on alternating sides.
        if (position % 2 == 0) {
            itemParams.setMargins(padding * 2, padding, padding, padding);
            viewHolder.itemView.setLayoutParams(itemParams);
        } else {
            itemParams.setMargins(padding, padding, padding * 2, padding);
            viewHolder.itemView.setLayoutParams(itemParams);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // items inserted or removed since binding still open the right item. NO_POSITION,
                // as while the row is being removed, makes the tap do nothing.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(v.getContext(), C2ActivityDetailActivity.class);
                intent.putExtra("CommBean", entityList.get(holder.getAdapterPosition()));
                v.getContext().startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return entityList.size();
    }
}
