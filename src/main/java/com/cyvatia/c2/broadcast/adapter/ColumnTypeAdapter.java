/*
 * Shows category menu entries in a RecyclerView as rows of icon, name and item count, one row per
 * list element. Taps are not handled here but are forwarded through onHolderClickListener, so the
 * screen that installs that listener decides what a tap does.
 */
package com.cyvatia.c2.broadcast.adapter;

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
import com.cyvatia.c2._comm.entity.bean.CategoryMenuBean;

import java.util.List;

public class ColumnTypeAdapter extends BaseRcAdapter {

    private List<CategoryMenuBean> entityList;

    public ColumnTypeAdapter(Context context, List<CategoryMenuBean> dataList) {
        super(context);
        this.entityList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_menu, parent, false));
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            if (entityList != null) {
                viewHolder.init(entityList.get(position));
            }

            // The listener receives the holder itself, from which the receiver can read the row's
            // position; with no onHolderClickListener set, a tap does nothing.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHolderClickListener != null) {
                        onHolderClickListener.onItemClick(viewHolder, v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    /**
     * The only holder this adapter creates; ButterKnife.bind in the constructor fills its fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        /**
         * Loads the compressed cover and places the count between a fixed prefix and suffix; for
         * example, 12 becomes 共12个作品.
         */
        private void init(CategoryMenuBean entity) {
            Glide.with(itemView.getContext()).load(entity.getCover().getCompressImage()).into(ivIcon);
            tvName.setText(entity.getName());
            tvCount.setText("共" + entity.getNum() + "个作品");
        }
    }
}
