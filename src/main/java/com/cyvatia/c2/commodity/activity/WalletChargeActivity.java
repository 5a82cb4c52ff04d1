/*
 * Tops up the wallet. The user taps one of three payment rows, which stores a pay type code in a
 * shared PayParameterRequest and checks only that row's radio button. Pay validates the amount,
 * then asks the server for payment parameters and hands them to the Alipay, WeChat or UnionPay
 * helper matching the code. The outcome returns either through onActivityResult for UnionPay or as
 * a FlagMessageEvent on the EventBus. The progress dialog is shown before the request and closed
 * on error, on the activity result or on the event.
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
import com.cyvatia.c2._comm.event.EventModels;
import com.cyvatia.c2._comm.pay.AlipayHelper;
import com.cyvatia.c2._comm.pay.UnionPayHelper;
import com.cyvatia.c2._comm.pay.WechatPayHelper;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.request.PayParameterRequest;
import com.cyvatia.c2._comm.entity.result.ProductPayResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WalletChargeActivity extends BaseActivity {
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
     * Single request object kept across taps: the row clicks set its pay type, Pay sets its price,
     * and the server callback reads the pay type back to choose a helper.
     */
    private PayParameterRequest payParameterRequest = new PayParameterRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_charge);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "充值", null);
        // Registration here is paired with unregistering in onDestroy; without it the activity
        // would stay subscribed after it is gone.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        // Request type "3" is fixed for every charge made from this screen.
        payParameterRequest.setType("3");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //银联支付的返回结果交给帮助类处理
        UnionPayHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        closeProgress();
    }


    @Subscribe
    public void onEventMainThread(EventModels.FlagMessageEvent event) {
        if (event != null) {
            closeProgress();
            //判断是否成功
            if (event.getFlag()) {
                ToastUtils.showToast("充值成功");
                finish();
            } else {
                ToastUtils.showToast("充值失败");
            }
        }
    }

    @OnClick({R.id.layout_wechat, R.id.layout_ali, R.id.layout_yl, R.id.btn_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_wechat:
                // Codes "1", "2" and "3" stand for the WeChat, Alipay and UnionPay rows, and
                // onSuccess maps them back to the same helpers.
                payParameterRequest.setPayType("1");
                radioWechat.setChecked(true);
                radioYl.setChecked(false);
                radioAli.setChecked(false);
                break;
            case R.id.layout_ali:
                payParameterRequest.setPayType("2");
                radioAli.setChecked(true);
                radioWechat.setChecked(false);
                radioYl.setChecked(false);
                break;
            case R.id.layout_yl:
                payParameterRequest.setPayType("3");
                radioYl.setChecked(true);
                radioAli.setChecked(false);
                radioWechat.setChecked(false);
                break;
            case R.id.btn_pay:
                // Checks run in this order: empty amount, then a value of zero or less, then no
                // pay type chosen. Input that is not a number is treated like an empty amount.
                payParameterRequest.setPrice(editPrice.getText().toString().trim());
                if (StringUtils.isEmpty(payParameterRequest.getPrice())) {
                    ToastUtils.showToast("请填写金额");
                    return;
                }
                float price;
                try {
                    price = Float.parseFloat(payParameterRequest.getPrice());
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("请填写金额");
                    return;
                }
                if(price<=0){
                    ToastUtils.showToast("充值金额不能小于或等于0");
                    return;
                }
                // The pay type stays null until one of the three rows has been tapped.
                if (payParameterRequest.getPayType() == null) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                showProgress("正在获取支付信息");
                ClientApi.propertyParameter(payParameterRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductPayResult>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductPayResult> response) {
                        showProgress("正在请求支付");
                        // A pay type outside "1" to "3" calls no helper and leaves the progress
                        // dialog showing.
                        if (payParameterRequest.getPayType().equals("2")) {
                            AlipayHelper.getInstance().pay(WalletChargeActivity.this, response.getData().getAliString());
                        } else if (payParameterRequest.getPayType().equals("1")) {
                            WechatPayHelper.getInstance().pay(WalletChargeActivity.this, response.getData().getWxPrams());
                        } else if (payParameterRequest.getPayType().equals("3")) {
                            UnionPayHelper.getInstance().pay(WalletChargeActivity.this, response.getData().getYlString());
                        }
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        // The adapter's own error handling runs first; the dialog is then closed
                        // so the user can retry.
                        super.onError(e, message);
                        closeProgress();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
