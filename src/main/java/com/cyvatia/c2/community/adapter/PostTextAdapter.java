/*
 * Lists ProductBean posts in MethodListHolder rows with no header rows, so positions index
 * entityList directly. Clicks are reported to the base adapter's item click listener instead of
 * opening a screen here.
 */
package com.cyvatia.c2.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2.community.holder.MethodListHolder;

import java.util.List;

/**
 * 内文列表
 */

public class PostTextAdapter extends BaseRcAdapter {
    private List<ProductBean> entityList;

    /**
     * 创建对象
     *
     * @param context
     */

    public PostTextAdapter(Context context, List<ProductBean> entityList) {
        super(context);
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MethodListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_text_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Position maps straight to the list index, unlike MethodHomeAdapter, which skips two
        // header rows.
        ProductBean product = entityList.get(position);
        MethodListHolder methodListHolder = (MethodListHolder) holder;
        methodListHolder.init(product);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no listener registered does nothing. The holder is passed along so
                // the receiver can find the clicked row.
                if (onHolderClickListener != null) {
                    onHolderClickListener.onItemClick(holder, v);
                }
            }
        };

        methodListHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }


}
