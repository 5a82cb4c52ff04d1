/*
 * Shows a read-only history of score changes, one row per ScoreRecordListBean, with the signed
 * amount, its source detail and the time. onBindViewHolder only passes each bean to
 * ViewHolder.init, and no click listener is attached. The list is held by reference, so
 * getItemCount follows whatever the caller's list contains.
 */
package com.cyvatia.c2.commodity.adapter;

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
import com.cyvatia.c2._comm.entity.bean.ScoreRecordListBean;

import java.util.List;

public class ScoreRecordAdapter extends BaseRcAdapter {
    private List<ScoreRecordListBean> entityList;

    public ScoreRecordAdapter(Context mContext, List<ScoreRecordListBean> entityList) {
        super(mContext);
        this.entityList=entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wallet_score, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.init(entityList.get(position));
    }


    @Override
    public int getItemCount() {
        return entityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_score)
        TextView tvScore;
        @Bind(R.id.tv_from)
        TextView tvFrom;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void init(ScoreRecordListBean entity) {
            // Type "1" counts as a gain, so an integral of 20 shows as "+20" in orange; any other
            // type is shown as "-20" in red_normal. getType must not return null.
            if(entity.getType().equals("1")){
              tvScore.setText("+"+entity.getIntegral()+"");
                // The colour is set in both branches because a recycled row would otherwise keep
                // the previous row's colour.
                tvScore.setTextColor(itemView.getContext().getResources().getColor(R.color.orange));
            }else{
                tvScore.setText("-"+entity.getIntegral()+"");
                tvScore.setTextColor(itemView.getContext().getResources().getColor(R.color.red_normal));

            }
            // Detail and time are shown as they arrive, with no formatting.
            tvFrom.setText(entity.getDetail());
            tvTime.setText(entity.getAddTime());
        }


    }
}
