/*
 * Runs an Alipay payment and reports the outcome as a flag message through EventPoster. pay must
 * be called on a thread with a Looper, normally the main thread, because the Handler it creates
 * binds to the calling thread. The blocking PayTask.payV2 call runs on a new thread and hands its
 * result map back to that Handler as a REQ_ALIPAY message.
 */
package com.cyvatia.c2._comm.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cyvatia.c2._comm.event.EventPoster;

import java.util.Map;

public class AlipayHelper {

    private static AlipayHelper instance =null;


    private AlipayHelper(){}

    public static AlipayHelper getInstance(){
        if(instance==null){
            instance = new AlipayHelper();
        }
        return instance;
    }


    public void pay(final Activity activity, final String orderInfo) {

        Handler mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case AlipayHelper.REQ_ALIPAY:
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.parseResult();
                        // Only a result status equal to "9000" posts success; any other status,
                        // including null, posts failure.
                        boolean isResult = TextUtils.equals(payResult.getResultStatus(), "9000");
                        if (isResult) {
                            EventPoster.postFlagMessage(true, "支付成功");
                        } else {
                            EventPoster.postFlagMessage(false, "支付失败");
                        }
                        break;
                }
            };
        };

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = AlipayHelper.REQ_ALIPAY;
                msg.obj = result;
                // The result crosses back to the Handler's thread here, so EventPoster is called
                // from the thread that called pay.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



    private static final int REQ_ALIPAY = 100;

}
