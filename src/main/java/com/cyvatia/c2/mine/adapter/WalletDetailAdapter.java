/*
 * Shows WalletDetailBean transactions in item_wallet_detail rows, with no click handling.
 * onBindViewHolder hands each bean to the holder's init. init turns the type code into a label and
 * a signed, colored amount, and turns the pay-type code into a payment-method label.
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
import com.cyvatia.c2._comm.entity.bean.WalletDetailBean;

import java.util.List;

public class WalletDetailAdapter extends BaseRcAdapter {

    private List<WalletDetailBean> entityList;

    public WalletDetailAdapter(Context context, List<WalletDetailBean> entityList) {
        super(context);
        this.entityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wallet_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Unlike the other adapters here, no listener is attached, so taps on rows do nothing.
        viewHolder.init(entityList.get(position));
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_pay_type)
        TextView tvPayType;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * getType and getPayType must be non-null because equals is called on them.
         */
        void init(WalletDetailBean bean) {

            // Type "1" shows 充值 with an orange amount, and type "2" shows 消费 with a red amount. A
            // price of 10 gives "+10" or "-10". Any other type leaves the label, color and amount
            // from the row this recycled holder showed before.
            if (bean.getType().equals("1")) {
                tvName.setText("充值");
                tvNum.setTextColor(itemView.getResources().getColor(R.color.orange));
                tvNum.setText("+" + bean.getPrice());

            } else if (bean.getType().equals("2")) {
                tvName.setText("消费");
                tvNum.setTextColor(itemView.getResources().getColor(R.color.red));
                tvNum.setText("-" + bean.getPrice());
            }

            // Codes "1", "2" and "3" map to 微信, 支付宝 and 余额, each with a trailing space. Any other
            // code leaves the earlier text.
            if (bean.getPayType().equals("1")) {
                tvPayType.setText("微信 ");
            } else if (bean.getPayType().equals("2")) {
                tvPayType.setText("支付宝 ");
            } else if (bean.getPayType().equals("3")) {
                tvPayType.setText("余额 ");
            }

            // Shows the time as the bean returns it, with no formatting.
            tvTime.setText(bean.getAddTime());
        }
    }

}
