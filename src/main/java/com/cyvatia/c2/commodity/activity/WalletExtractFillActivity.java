/*
 * Runs the second withdrawal step. It reads the channel code and amount text from the launching
 * intent and sets input hints for that channel. On submit it checks that name and account are
 * filled, then sends name, account, amount and channel through ClientApi.withdraw. A progress
 * dialog stays up until the request finishes, and the screen closes only on success.
 */
package com.cyvatia.c2.commodity.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;

public class WalletExtractFillActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_account)
    EditText tvAccount;

    private String payType;
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_extract_step2);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "补充账户信息", null);
        // getStringExtra returns null when an extra is absent. A null type leaves the layout's own
        // hints, and price is passed to the request without further checks.
        payType = getIntent().getStringExtra("type");
        price = getIntent().getStringExtra("price");
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        // Any code other than "1", "2" or "3" matches no branch and keeps the layout's hints.
        if(payType != null){
            if(payType.equals("1")){
                tvName.setHint("请输入您的真实姓名");
                tvAccount.setHint("请输入您的微信号");
            }else if(payType.equals("2")){
                tvName.setHint("请输入您的真实姓名");
                tvAccount.setHint("请输入您的支付宝账号");
            }else if(payType.equals("3")){
                tvName.setHint("请输入您的真实姓名");
                tvAccount.setHint("请输入您的银行卡号");
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        if(StringUtils.isEmpty(tvName.getText().toString())){
            ToastUtils.showToast("请输入您的真实姓名");
            return;
        }
        if(StringUtils.isEmpty(tvAccount.getText().toString())){
            ToastUtils.showToast("请输入您的账户ID");
            return;
        }
        // The dialog opened here is closed in onFinish, which runs after the request ends.
        showProgress("正在提交提现申请");
        ClientApi.withdraw(tvName.getText().toString(), tvAccount.getText().toString(),
                price, payType, new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showToast("您的提现申请已经提交");
                // Only a successful submission closes the screen. onError is not overridden here,
                // so after a failure the typed inputs stay in place.
                finish();
            }

            @Override
            public void onFinish() {
                // The adapter's own finish handling runs before the dialog is closed.
                super.onFinish();
                closeProgress();
            }
        });
    }
}
