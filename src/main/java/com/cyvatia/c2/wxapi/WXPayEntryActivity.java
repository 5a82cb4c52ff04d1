/*
 * Receives WeChat's payment callback. onCreate and onNewIntent both give the launching intent to
 * the SDK's handleIntent, which calls onResp with the response. onResp posts a success or failure
 * flag message and closes the screen.
 */
package com.cyvatia.c2.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvatia.c2._comm.event.EventPoster;
import com.cyvatia.c2._comm.pay.WechatPayHelper;

/**
 * Where WeChat hands back the result of a payment that WechatPayHelper asked for: the SDK reads
 * it from the intent, and it goes to the waiting screen on the bus as Alipay's result does.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WechatPayHelper.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are handled; other types neither post a message nor finish the
        // screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only the SDK's success code counts as paid; a cancel or an error posts the failure.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventPoster.postFlagMessage(true, "支付成功");
            } else {
                EventPoster.postFlagMessage(false, "支付失败");
            }
            finish();
        }
    }
}
