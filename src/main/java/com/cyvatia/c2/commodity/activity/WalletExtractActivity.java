/*
 * Runs the first withdrawal step. The user taps one of three rows to choose a channel and types an
 * amount. On next, the channel, a non-empty amount and a positive value are checked in that order.
 * The channel code and the amount text are then passed to WalletExtractFillActivity, and this
 * screen closes.
 */
package com.cyvatia.c2.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;

public class WalletExtractActivity extends BaseActivity {

    @Bind(R.id.radio_wechat)
    RadioButton radioWechat;
    @Bind(R.id.layout_wechat)
    LinearLayout layoutWechat;
    @Bind(R.id.radio_ali)
    RadioButton radioAli;
    @Bind(R.id.layout_ali)
    LinearLayout layoutAli;
    @Bind(R.id.radio_yl)
    RadioButton radioYl;
    @Bind(R.id.layout_yl)
    LinearLayout layoutYl;
    @Bind(R.id.edit_price)
    EditText editPrice;

    /**
     * Holds the channel code "1", "2" or "3" from the row last tapped. It stays null until a row
     * is tapped, and next rejects that.
     */
    private String payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_extract);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "提现", null);
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
    }

    @OnClick({R.id.layout_wechat, R.id.layout_ali, R.id.layout_yl, R.id.btn_next})
    @Override
    public void onClick(View v) {
        // The base class handles every click first, before this switch picks a branch by id.
        super.onClick(v);
        switch (v.getId()){
            case R.id.layout_wechat:
                payType = "1";
                // Each row checks its own radio button and unchecks the other two. This keeps
                // exactly one button checked and in step with payType.
                radioWechat.setChecked(true);
                radioYl.setChecked(false);
                radioAli.setChecked(false);
                break;
            case R.id.layout_ali:
                payType = "2";
                radioAli.setChecked(true);
                radioWechat.setChecked(false);
                radioYl.setChecked(false);
                break;
            case R.id.layout_yl:
                payType = "3";
                radioYl.setChecked(true);
                radioAli.setChecked(false);
                radioWechat.setChecked(false);
                break;
            case R.id.btn_next:
                if(StringUtils.isEmpty(payType)){
                    ToastUtils.showToast("请选择一种提现方式");
                    return;
                }
                if(StringUtils.isEmpty(editPrice.getText().toString())){
                    ToastUtils.showToast("请输入您的提现金额");
                    return;
                }
                // Any input that cannot be parsed falls through to the positive-amount check. For
                // example, "abc" leaves price at 0 and is rejected, "-5" is rejected, and "0.01"
                // passes.
                float price = 0.0f;
                try{
                    price = Float.parseFloat(editPrice.getText().toString());
                }catch (Exception e){
                    // unparsable input leaves the amount at 0 and is rejected below
                }
                if(price <= 0.0f){
                    ToastUtils.showToast("提现金额必须大于0元");
                    return;
                }
                Intent intent = new Intent(this, WalletExtractFillActivity.class);
                intent.putExtra("type", payType);
                // The raw text is forwarded rather than the parsed float, so the next screen
                // receives the amount exactly as typed.
                intent.putExtra("price", editPrice.getText().toString());
                startActivity(intent);
                // Finishing here means leaving the next screen does not return to this one.
                finish();
                break;
        }
    }
}
