/*
 * Shows TicketBean coupons in item_mine_ticket rows and can add a selection checkbox to each row.
 * The three-argument constructor leaves selectList null, which hides the checkboxes. The
 * four-argument constructor shows a checkbox on each row, checked when selectList contains that
 * bean. Each bind runs init for the text, status stamp and background, then attaches a row click
 * that forwards to onHolderClickListener. The adapter only reads selectList; it never adds to it
 * or removes from it.
 */
package com.cyvatia.c2.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.entity.bean.TicketBean;

import java.util.List;

public class TicketAdapter extends BaseRcAdapter {

    private List<TicketBean> entityList;

    /**
     * Beans shown as checked. When it is null, the checkboxes are hidden. Membership uses
     * contains, and so the beans' equals method.
     */
    private List<TicketBean> selectList;


    private String type;

    public TicketAdapter(Context context, List<TicketBean> entityList, String type) {
        super(context);
        this.type = type;
        this.entityList = entityList;
    }

    /**
     * Selection-mode constructor. The selectList passed here decides the checkbox state at every
     * bind.
     */
    public TicketAdapter(Context context, List<TicketBean> entityList, List<TicketBean> selectList, String type) {
        super(context);
        this.type = type;
        this.entityList = entityList;
        this.selectList = selectList;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_ticket, parent, false);
        return new TicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TicketViewHolder viewHolder = (TicketViewHolder) holder;

        TicketBean bean = entityList.get(position);
        viewHolder.init(bean);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onHolderClickListener != null){
                    onHolderClickListener.onItemClick(viewHolder,v);
                }
            }
        });

        // Both branches set visibility, and setChecked runs on every bind, because a recycled
        // holder keeps the checkbox state of the row it showed before.
        if (null != selectList) {
            viewHolder.checkbox.setVisibility(View.VISIBLE);
            viewHolder.checkbox.setChecked(selectList.contains(bean));
        } else {
            viewHolder.checkbox.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }


    static class TicketViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_ticket)
        RelativeLayout layoutTicket;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.iv_status)
        ImageView ivStatus;
        @Bind(R.id.checkbox)
        CheckBox checkbox;


        TicketViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the row text. It then picks the stamp icon and the background from the status and
         * type strings. getStatus and getType must be non-null because equals is called on them.
         */
        void init(TicketBean bean) {
            tvType.setText(bean.getVolumeName());
            tvName.setText(bean.getDetail());
            // An end time X gives "有效期至 X".
            tvTime.setText("有效期至 " + bean.getEndTime());

            // Status "1" makes the stamp INVISIBLE, which keeps its space in the layout. Status
            // "2" shows icon_ticket_used and "3" shows icon_ticket_pastdue. Any other status
            // leaves the icon as the recycled holder last set it.
            if (bean.getStatus().equals("1")) {
                ivStatus.setVisibility(View.INVISIBLE);
            } else if (bean.getStatus().equals("2")) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.drawable.icon_ticket_used);
            } else if (bean.getStatus().equals("3")) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.drawable.icon_ticket_pastdue);
            }


            // Only status "1" gets a background chosen by type. For example, "hot_a" shares the
            // store background, "diamond_a" shares the all background, and an unknown type falls
            // back to the special background. Every other status gets bg_ticket_unable.
            if (bean.getStatus().equals("1")) {
                if (bean.getType().equals("store_a")) {
                    layoutTicket.setBackgroundResource(R.drawable.bg_ticket_store);
                } else if (bean.getType().equals("special_a")) {
                    layoutTicket.setBackgroundResource(R.drawable.bg_ticket_special);
                } else if (bean.getType().equals("currency_a")) {
                    layoutTicket.setBackgroundResource(R.drawable.bg_ticket_all);
                } else if (bean.getType().equals("hot_a")) {
                    layoutTicket.setBackgroundResource(R.drawable.bg_ticket_store);
                } else if (bean.getType().equals("diamond_a")) {
                    layoutTicket.setBackgroundResource(R.drawable.bg_ticket_all);
                } else {
                    layoutTicket.setBackgroundResource(R.drawable.bg_ticket_special);
                }
            } else {
                layoutTicket.setBackgroundResource(R.drawable.bg_ticket_unable);
            }

        }
    }
}
