/*
 * Fills the shared checkout screen for a membership. initData reads the bean, shows its name, its
 * remark as the price and its icon, then sets the request's type to "1" along with its member code
 * and price before the base class handles payment.
 */
package com.cyvatia.c2.commodity.activity;

import com.bumptech.glide.Glide;
import com.cyvatia.c2._comm.entity.bean.MemberShipTypeBean;

/**
 * Checkout for one membership type, passed under "CommBean". BaseBuyActivity fetches the pay
 * parameters for the membership (order type "1") and hands them to the chosen payment app.
 */
public class BuyMembershipActivity extends BaseBuyActivity {

    private MemberShipTypeBean memberShipTypeBean;

    @Override
    protected String getBuyTitle() {
        return "购买会员";
    }

    @Override
    protected String getItemWord() {
        return "会员";
    }

    @Override
    protected void initData() {
        memberShipTypeBean = (MemberShipTypeBean) getIntent().getSerializableExtra("CommBean");
        tvName.setText(memberShipTypeBean.getName());
        // The remark holds the price, as on the detail screen.
        tvPrice.setText("¥：" + memberShipTypeBean.getRemark());
        if (memberShipTypeBean.getIcon() != null) {
            Glide.with(this).load(memberShipTypeBean.getIcon()).into(ivCover);
        }
        // The order type is fixed here, while BuyGoodsActivity takes its type from the caller.
        payParameterRequest.setType("1");
        payParameterRequest.setMember(memberShipTypeBean.getCode());
        payParameterRequest.setPrice(memberShipTypeBean.getRemark());
    }
}
