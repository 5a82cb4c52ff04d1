/*
 * Connects BaseBuyActivity's checkout layout to its fields and clicks. bind finds each required
 * view in source, casts it to the field's type (ImageView, TextView, RadioButton or LinearLayout)
 * and stores it on target. Each pay row's layout and the pay button get a debouncing listener that
 * calls target.onClick, while the radio buttons themselves get none. unbind nulls the nine view
 * fields; the pay button was never stored, so there is nothing to clear for it.
 */
package com.cyvatia.c2.commodity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

/**
 * Binds the checkout views of BaseBuyActivity (BuyGoodsActivity and BuyMembershipActivity); each pay row and the pay button forward clicks to target.onClick.
 */
public class BaseBuyActivity$$ViewBinder<T extends BaseBuyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.ivCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        // The radio button only shows the choice; taps land on layoutWechat below, whose onClick
        // sets the pay type and checks this button.
        target.radioWechat = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_wechat, "field 'radioWechat'"), R.id.radio_wechat, "field 'radioWechat'");
        view = (View) finder.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onClick'");
        target.layoutWechat = (LinearLayout) finder.castView(view, R.id.layout_wechat, "field 'layoutWechat'");
        // Every row gets its own listener, but all of them call the same onClick, which tells the
        // rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.radioAli = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_ali, "field 'radioAli'"), R.id.radio_ali, "field 'radioAli'");
        view = (View) finder.findRequiredView(source, R.id.layout_ali, "field 'layoutAli' and method 'onClick'");
        target.layoutAli = (LinearLayout) finder.castView(view, R.id.layout_ali, "field 'layoutAli'");
        // Same wiring as the WeChat row: a click on the Alipay row goes to onClick with
        // layout_ali's view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.radioYl = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_yl, "field 'radioYl'"), R.id.radio_yl, "field 'radioYl'");
        view = (View) finder.findRequiredView(source, R.id.layout_yl, "field 'layoutYl' and method 'onClick'");
        target.layoutYl = (LinearLayout) finder.castView(view, R.id.layout_yl, "field 'layoutYl'");
        // Same wiring for the UnionPay row, with layout_yl's view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The pay button is looked up only for its listener; no field holds it.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivCover = null;
        target.tvName = null;
        target.tvPrice = null;
        target.radioWechat = null;
        target.layoutWechat = null;
        target.radioAli = null;
        target.layoutAli = null;
        target.radioYl = null;
        target.layoutYl = null;
    }
}
