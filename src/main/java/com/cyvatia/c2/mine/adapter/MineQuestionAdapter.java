/*
 * Shows a list of ProductBean question entries in a RecyclerView, one item_mine_question row per
 * bean. onCreateViewHolder inflates a row and wraps it in ViewHolder, whose constructor binds the
 * row's views. onBindViewHolder fills the holder through init and sends a tap anywhere on the row
 * to the onHolderClickListener inherited from BaseRcAdapter. The adapter keeps the caller's list
 * reference, so later edits to that list change what getItemCount and binding see.
 */
package com.cyvatia.c2.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.ProductBean;

import java.util.List;

public class MineQuestionAdapter extends BaseRcAdapter {

    /**
     * Caller's list, stored as given. The row count and each row's content are read from it.
     */
    private List<ProductBean> entityList;

    public MineQuestionAdapter(Context context, List<ProductBean> entityList) {
        super(context);
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // The position indexes entityList directly, so the list must still hold at least
        // getItemCount entries when a row is bound.
        viewHolder.init(entityList.get(position));

        // The listener is replaced on every bind, because a recycled holder would otherwise keep
        // the listener from its earlier row. Taps do nothing while no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHolderClickListener != null) {
                    // Passes the holder rather than the position, so the receiver can read the
                    // current position from it at tap time.
                    onHolderClickListener.onItemClick(holder, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_expert)
        TextView tvExpert;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_expert_reply)
        TextView tvExpertReply;
        @Bind(R.id.tv_expert_content)
        TextView tvExpertContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_discuss_num)
        TextView tvDiscussNum;
        @Bind(R.id.tv_like)
        TextView tvLike;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        void init(ProductBean bean) {
            // Wraps the expert nickname in full-width brackets after a label. A nickname X gives
            // "（咨询专家：X）".
            tvExpert.setText("（咨询专家：" + bean.getToNickName()+ "）");
            tvContent.setText(bean.getTitle());

            // Shows the time, likes and comment values as the bean returns them, with no
            // formatting.
            tvTime.setText(bean.getAddTime());
            tvLike.setText(bean.getLikesCount());
            tvDiscussNum.setText(bean.getCommentCount());
        }
    }
}
