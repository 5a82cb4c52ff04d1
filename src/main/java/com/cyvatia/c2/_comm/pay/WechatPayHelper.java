/*
 * Sends a WeChat payment request built from a WxPayEntity. Each pay call creates and registers a
 * new IWXAPI under APP_ID, then copies the entity's fields into a new PayReq and sends it. This
 * helper does not receive the payment result.
 */
package com.cyvatia.c2._comm.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvatia.c2._comm.entity.bean.WxPayEntity;

public class WechatPayHelper {

    /** The app id registered with WeChat: payments are asked for and answered under it. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static WechatPayHelper instance = null;

    private WechatPayHelper(){}

    public static WechatPayHelper getInstance(){
        if (instance == null){
            instance = new WechatPayHelper();
        }

        return instance;
    }

    private IWXAPI api;
    private PayReq payReq;

    /**
     * The api and payReq fields are replaced on every call, so only the latest request stays
     * referenced.
     */
    public void pay(Activity activity, WxPayEntity entity){

        api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.registerApp(APP_ID);
        payReq = new PayReq();
        fillRequest(entity);
        api.sendReq(payReq);
    }


    /** 填充请求参数 */
    private PayReq fillRequest(WxPayEntity entity){
        // Writes into the payReq field, so pay must create it before this runs. The appId sent is
        // the entity's appid, not APP_ID, which is used only for registration.
        payReq.appId = entity.getAppid();
        payReq.partnerId = entity.getPartnerid();
        payReq.prepayId = entity.getPrepayid();
        payReq.packageValue = entity.getPackageStr();
        payReq.nonceStr = entity.getNoncestr();
        payReq.timeStamp = entity.getTimestamp();
        payReq.sign = entity.getSign();
        return payReq;
    }




}
