/*
 * Sends links out of the app. share builds a WeChat web-page message with the WeChat open SDK and
 * hands it to the installed WeChat app, while openUrl passes the link to whatever app handles an
 * ACTION_VIEW intent. Both stop early on an empty url, and problems reach the user only as toasts.
 */
package com.cyvatia.c2._comm.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyvatia.c2.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * <B>ShareUtils</B> 分享链接到微信、打开链接
 */
public class ShareUtils {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Shares the url as a web page to a WeChat chat, titled with the app name. Without WeChat
     * installed, or without a url, only a toast is shown.
     */
    public static void share(Activity activity, String url) {
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showToast("暂无可分享的内容");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        // The app is registered with WeChat before sendReq on every share, because a fresh IWXAPI
        // is created for each call.
        api.registerApp(WECHAT_APP_ID);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = activity.getString(R.string.app_name);
        message.description = url;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A distinct id for each millisecond, prefixed with the message type.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a single chat rather than to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Opens the url in a browser; an empty url or no app to open it only shows a toast.
     */
    public static void openUrl(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an Activity has no task to start into, so the platform requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("无法打开链接");
        }
    }
}
