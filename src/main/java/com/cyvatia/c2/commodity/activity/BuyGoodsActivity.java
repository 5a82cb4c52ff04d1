/*
 * Fills the shared checkout screen for a goods item. initData reads the bean and its type from the
 * intent, shows the name, the price and the cover, then puts the type, the id and the price to pay
 * into the request that the base class sends.
 */
package com.cyvatia.c2.commodity.activity;

import com.bumptech.glide.Glide;
import com.cyvatia.c2._comm.entity.bean.GoodsBean;
import com.cyvatia.c2._comm.utils.StringUtils;

/**
 * Checkout for one goods item paid with money. It gets the item under "CommBean" and its type
 * under "type"; BaseBuyActivity fetches the pay parameters for the item and hands them to the
 * chosen payment app.
 */
public class BuyGoodsActivity extends BaseBuyActivity {

    private GoodsBean goodsBean;
    private String type;

    @Override
    protected String getBuyTitle() {
        return "购买商品";
    }

    @Override
    protected String getItemWord() {
        return "商品";
    }

    @Override
    protected void initData() {
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("CommBean");
        type = getIntent().getStringExtra("type");
        tvName.setText(goodsBean.getName());
        // The discount price, when there is one, is what gets paid, as on the detail screen.
        String price = StringUtils.isEmpty(goodsBean.getDiscountPrice()) ? goodsBean.getPrice() : goodsBean.getDiscountPrice();
        tvPrice.setText("¥：" + price);
        // Without an image, the cover keeps whatever the layout gives it.
        if (goodsBean.getImage() != null) {
            Glide.with(this).load(goodsBean.getImage().getCompressImage()).into(ivCover);
        }
        payParameterRequest.setType(type);
        payParameterRequest.setCommodityId(goodsBean.getId());
        // The same price string goes on screen and into the request, so what is shown and what is
        // paid cannot differ.
        payParameterRequest.setPrice(price);
    }
}
