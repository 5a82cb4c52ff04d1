/*
 * Drives a single checkout from the choice of pay type to the result. onCreate sets the layout,
 * binds the views, titles the screen from getBuyTitle and registers with EventBus, and only then
 * calls initData, so the subclass can fill the bound views and payParameterRequest. Tapping a pay
 * row records its type code and checks only that row's radio button. The pay button sends the
 * request, then starts the payment app for that type with the matching string from the response. A
 * FlagMessageEvent ends the checkout: success shows a toast and finishes, failure shows a toast
 * and leaves the screen open for another try.
 */
package com.cyvatia.c2.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.request.PayParameterRequest;
import com.cyvatia.c2._comm.entity.result.ProductPayResult;
import com.cyvatia.c2._comm.event.EventModels;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.pay.AlipayHelper;
import com.cyvatia.c2._comm.pay.UnionPayHelper;
import com.cyvatia.c2._comm.pay.WechatPayHelper;
import com.cyvatia.c2._comm.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Checkout for one item paid with money, shared by BuyGoodsActivity and BuyMembershipActivity.
 * The subclass reads its item under "CommBean" in initData and fills name, price, cover and
 * payParameterRequest; this class fetches the pay parameters for the item and hands them to the
 * chosen payment app; the result comes back through EventBus (and onActivityResult for UnionPay).
 */
public abstract class BaseBuyActivity extends BaseActivity {
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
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

    /**
     * Shared with the subclasses: their initData fills the item fields and onClick here adds the
     * pay type; the pay button refuses to send while the pay type is null.
     */
    protected PayParameterRequest payParameterRequest = new PayParameterRequest();

    /**
     * The screen title.
     */
    protected abstract String getBuyTitle();

    /**
     * What is bought, as the toasts name it ("商品", "会员").
     */
    protected abstract String getItemWord();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getBuyTitle(), null);
        // Registered before initData and kept until onDestroy, so a result event can still arrive
        // while the payment app is in front.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //银联支付的返回结果交给帮助类处理
        UnionPayHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        // The progress shown when payment started is closed whatever the result code was.
        closeProgress();
    }

    @Subscribe
    public void onEventMainThread(EventModels.FlagMessageEvent event) {
        // A null event is ignored, and the progress stays up.
        if (event == null) return;
        closeProgress();
        if (event.getFlag()) {
            // getItemWord starts the message; for example "商品" gives "商品购买成功".
            ToastUtils.showToast(getItemWord() + "购买成功");
            finish();
        } else {
            ToastUtils.showToast(getItemWord() + "支付失败");
        }
    }

    @Override
    @OnClick({R.id.layout_wechat, R.id.layout_ali, R.id.layout_yl, R.id.btn_pay})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Pay type codes: "1" WeChat, "2" Alipay, "3" UnionPay.
            case R.id.layout_wechat:
                payParameterRequest.setPayType("1");
                radioWechat.setChecked(true);
                radioAli.setChecked(false);
                radioYl.setChecked(false);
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
                radioWechat.setChecked(false);
                radioAli.setChecked(false);
                break;
            case R.id.btn_pay:
                // No pay row has been tapped yet, so nothing is sent.
                if (payParameterRequest.getPayType() == null) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                showProgress("正在获取支付信息");
                // Only onSuccess and onError are overridden; onError keeps the adapter's own
                // handling through super and then closes the progress.
                ClientApi.propertyParameter(payParameterRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductPayResult>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductPayResult> response) {
                        // The progress stays up while the payment app runs; the bus event or
                        // onActivityResult closes it.
                        showProgress("正在请求支付");
                        // The type is read again when the response arrives, so the branch follows
                        // the row checked at that moment; for example, "2" hands getAliString to
                        // AlipayHelper.
                        if (payParameterRequest.getPayType().equals("2")) {
                            AlipayHelper.getInstance().pay(BaseBuyActivity.this, response.getData().getAliString());
                        } else if (payParameterRequest.getPayType().equals("1")) {
                            WechatPayHelper.getInstance().pay(BaseBuyActivity.this, response.getData().getWxPrams());
                        } else if (payParameterRequest.getPayType().equals("3")) {
                            UnionPayHelper.getInstance().pay(BaseBuyActivity.this, response.getData().getYlString());
                        }
                    }

                    @Override
                    public void onError(Throwable e, String message) {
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
        // Pairs with the register in onCreate, so the bus no longer holds a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
