/*
 * Shows one order passed in by the caller. onCreate binds the views, reads the OrderBean from the
 * "CommBean" extra and a type string from the "type" extra, then initData copies the order's name,
 * price, number, phone, time and pay type into the text views. Nothing is fetched from the
 * network.
 */
package com.cyvatia.c2.commodity.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.entity.bean.OrderBean;
import com.cyvatia.c2._comm.utils.StringUtils;

/**
 * Description:订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;

    private OrderBean orderBean;
    /**
     * Caller-supplied mode string; only the value "3" changes how the price is labelled.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_order_detail), null);
        // Both extras must be read before initData runs, because initData reads orderBean and
        // type.
        orderBean = (OrderBean) getIntent().getSerializableExtra("CommBean");
        type = getIntent().getStringExtra("type");
        initData();
    }

    @Override
    protected void initData() {
        // With no order extra, every text view keeps whatever text the layout gives it.
        if (null != orderBean) {
            if (!StringUtils.isEmpty(orderBean.getName()))
                tvName.setText(orderBean.getName());
            else tvName.setText("");
            // With type "3" and a price of 100 the view shows "积分100"; any other type shows
            // "¥100".
            if (type.equals("3"))
                tvPrice.setText("积分" + orderBean.getPrice());
            else
                tvPrice.setText("¥" + orderBean.getPrice());
            tvCode.setText(orderBean.getOrderNo());
            tvPhone.setText(orderBean.getMobile());
            tvTime.setText(orderBean.getAddTime());
            tvPayType.setText(orderBean.getPayType());
        }
    }


}
