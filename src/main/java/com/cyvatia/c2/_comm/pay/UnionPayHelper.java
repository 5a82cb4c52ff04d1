/*
 * Starts a UnionPay payment for a transaction number and turns the result the payment screen
 * returns into EventPoster flag messages. The host activity's onActivityResult must forward to
 * this helper for any result to be posted.
 */
package com.cyvatia.c2._comm.pay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.UPPayAssistEx;
import com.cyvatia.c2._comm.event.EventPoster;

public class UnionPayHelper {

    private static UnionPayHelper instance = null;

    private UnionPayHelper(){}

    public static UnionPayHelper getInstance(){
        if (instance == null){
            instance = new UnionPayHelper();
        }

        return instance;
    }

    public void pay(Activity activity, String tn){

        String mMode = "00";

        UPPayAssistEx.startPay(activity, null, null, tn, mMode);
    }


    /** 处理支付结果 */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only the pay_result extra is read. "success" posts success only when a result_data extra
        // is also present. "fail" and "cancel" post failure with different texts, and any other
        // value posts nothing.
        if( data == null ){
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {//成功
            if (data.hasExtra("result_data")) {
                EventPoster.postFlagMessage(true, "支付成功！");
            }
        } else if (str.equalsIgnoreCase("fail")) {//失败
            EventPoster.postFlagMessage(false, "支付失败！");
        } else if (str.equalsIgnoreCase("cancel")) {//取消
            EventPoster.postFlagMessage(false, "用户取消了支付");
        }
    }


}
