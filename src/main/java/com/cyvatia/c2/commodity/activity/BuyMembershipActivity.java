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

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.MemberShipTypeBean;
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
 * Checkout for one membership type, passed under "CommBean". It fetches the pay parameters for the
 * membership (order type "1") and hands them to the chosen payment app; the result comes back
 * through EventBus (and onActivityResult for UnionPay).
 */
public class BuyMembershipActivity extends BaseActivity {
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

    private MemberShipTypeBean memberShipTypeBean;
    private PayParameterRequest payParameterRequest = new PayParameterRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_membership);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "购买会员", null);
        EventBus.getDefault().register(this);
        memberShipTypeBean = (MemberShipTypeBean) getIntent().getSerializableExtra("CommBean");
        initData();
    }

    @Override
    protected void initData() {
        tvName.setText(memberShipTypeBean.getName());
        // The remark holds the price, as on the detail screen.
        tvPrice.setText("¥：" + memberShipTypeBean.getRemark());
        if (memberShipTypeBean.getIcon() != null) {
            Glide.with(this).load(memberShipTypeBean.getIcon()).into(ivCover);
        }
        payParameterRequest.setType("1");
        payParameterRequest.setMember(memberShipTypeBean.getCode());
        payParameterRequest.setPrice(memberShipTypeBean.getRemark());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //银联支付的返回结果交给帮助类处理
        UnionPayHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        closeProgress();
    }

    @Subscribe
    public void onEventMainThread(EventModels.FlagMessageEvent event) {
        if (event == null) return;
        closeProgress();
        if (event.getFlag()) {
            ToastUtils.showToast("会员购买成功");
            finish();
        } else {
            ToastUtils.showToast("会员支付失败");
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
                if (payParameterRequest.getPayType() == null) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                showProgress("正在获取支付信息");
                ClientApi.propertyParameter(payParameterRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<ProductPayResult>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductPayResult> response) {
                        // The progress stays up while the payment app runs; the bus event or
                        // onActivityResult closes it.
                        showProgress("正在请求支付");
                        if (payParameterRequest.getPayType().equals("2")) {
                            AlipayHelper.getInstance().pay(BuyMembershipActivity.this, response.getData().getAliString());
                        } else if (payParameterRequest.getPayType().equals("1")) {
                            WechatPayHelper.getInstance().pay(BuyMembershipActivity.this, response.getData().getWxPrams());
                        } else if (payParameterRequest.getPayType().equals("3")) {
                            UnionPayHelper.getInstance().pay(BuyMembershipActivity.this, response.getData().getYlString());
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
        EventBus.getDefault().unregister(this);
    }
}
