/*
 * Turns incoming XG push messages into system notifications whose tap opens the right screen. show
 * reads the message's custom JSON content and sends it to one of several builders by its type,
 * productType and clickType fields. Any missing field counts as "". The helpers share one lazily
 * fetched NotificationManager and the fixed notificationId, so every new notification replaces the
 * previous one. Because each PendingIntent also uses that id with FLAG_UPDATE_CURRENT, the tap
 * target always carries the newest extras. Messages with no custom content, or with content that
 * does not parse, go to the default handling.
 */
package com.cyvatia.c2._comm.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.tencent.android.tpush.XGNotifaction;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.activity.WebViewActivity;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2.c2activity.activity.C2ActivityDetailActivity;
import com.cyvatia.c2.mine.activity.MineMsgActivity;
import com.cyvatia.c2.mine.activity.MineMsgListActivity;
import com.cyvatia.c2.mine.activity.UserFansActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper {
    private static NotificationHelper instance = null;

    public static NotificationHelper getInstance() {
        if (null == instance) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /**
     * Fetched on the first show call. The private show* helpers rely on show having set it.
     */
    private NotificationManager notificationManager;
    /**
     * Never changed in this class. It serves both as the notification id and as the PendingIntent
     * request code.
     */
    private int notificationId = 100;

    private NotificationHelper() {
    }

    /**
     * 显示
     */
    public void show(Context context, XGNotifaction notification) {
        if (null == notificationManager) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (StringUtils.isEmpty(notification.getCustomContent())) {
            showDefaultNotification(context, notification);
        } else {
            // String.valueOf turns a null title or content into the text "null" and does not
            // throw.
            String title = String.valueOf(notification.getTitle());
            String content = String.valueOf(notification.getContent());

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.icon_launcher)
                    .setContentTitle(title)
                    .setContentText(content);
            // The builder gets sound, vibration, lights and auto-cancel before any branch chooses
            // a tap target, so every routed notification shares these settings.
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            mBuilder.setAutoCancel(true);
            if (!StringUtils.isEmpty(content)) {
                mBuilder.setTicker(content);
            }
            try {
                JSONObject customContent = new JSONObject(notification.getCustomContent());
                String type = "";
                String productId = "";
                String productType = "";
                String clickType = "";
                String clickContent = "";
                if (customContent.has("type")) {
                    type = customContent.getString("type");
                }
                if (customContent.has("productId")) {
                    productId = customContent.getString("productId");
                }
                if (customContent.has("productType")) {
                    productType = customContent.getString("productType");
                }
                if (customContent.has("clickType")) {
                    clickType = customContent.getString("clickType");
                }
                if (customContent.has("clickContent")) {
                    clickContent = customContent.getString("clickContent");
                }
                // Branch order matters: type "0" is checked first, so its productType is ignored.
                // After that, productType "5" or "6" wins over type. For example, type "1" with
                // productType "6" opens the web page, not the message list.
                if (type.equals("0")) {
                    // Only clickType "1" opens clickContent in the web view; any other click type
                    // under type "0" falls back to the default notification.
                    if (clickType.equals("1")) {
                        showWebNotification(context, clickContent, mBuilder);
                    } else {
                        showDefaultNotification(context, notification);
                    }
                } else if (productType.equals("5")) {
                    showProductNotification(context, productId, mBuilder);
                } else if (productType.equals("6")) {
                    showWebNotification(context, clickContent, mBuilder);
                } else if (type.equals("1")) {
                    // Message types "1" and "2" open the same list screen and pass "2" and "3" as
                    // its type extra.
                    showMsgListNotification(context, "2", mBuilder);
                } else if (type.equals("2")) {
                    showMsgListNotification(context, "3", mBuilder);
                } else if (type.equals("3")) {
                    showFansNotification(context, mBuilder);
                } else {
                    showDefaultNotification(context, notification);
                }
            } catch (JSONException e) {
                showDefaultNotification(context, notification);
            }
        }
    }

    private void showDefaultNotification(Context context, XGNotifaction notification) {
        // While AppManager reports a current activity, the app builds its own notification that
        // opens MineMsgActivity. Otherwise the push SDK's doNotify shows the message its own way.
        if (null != AppManager.getInstance().currentActivity()) {
            String title = String.valueOf(notification.getTitle());
            String content = String.valueOf(notification.getContent());

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.icon_launcher)
                    .setContentTitle(title)
                    .setContentText(content);
            Intent nfIntent = new Intent(context, MineMsgActivity.class);
            PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            mBuilder.setAutoCancel(true);
            if (!StringUtils.isEmpty(content)) {
                mBuilder.setTicker(content);
            }
            notificationManager.notify(notificationId, mBuilder.build());
        } else {
            notification.doNotify();
        }
    }

    private void showProductNotification(Context context, String productId, NotificationCompat.Builder mBuilder) {
        Intent nfIntent = new Intent(context, C2ActivityDetailActivity.class);
        // Only the product id comes from the push. The name and title are fixed strings, so the
        // detail screen receives a ProductBean under "CommBean" with just enough set to start.
        ProductBean bean = new ProductBean();
        bean.setId(productId);
        bean.setName("…");
        bean.setTitle("…");
        nfIntent.putExtra("CommBean", bean);
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);
        notificationManager.notify(notificationId, mBuilder.build());
    }

    private void showWebNotification(Context context, String url, NotificationCompat.Builder mBuilder) {
        Intent nfIntent = new Intent(context, WebViewActivity.class);
        nfIntent.putExtra("urlData", url);
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);
        notificationManager.notify(notificationId, mBuilder.build());
    }

    private void showMsgListNotification(Context context, String type, NotificationCompat.Builder mBuilder) {
        Intent nfIntent = new Intent(context, MineMsgListActivity.class);
        nfIntent.putExtra("type", type);
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);
        notificationManager.notify(notificationId, mBuilder.build());
    }

    private void showFansNotification(Context context, NotificationCompat.Builder mBuilder) {
        Intent nfIntent = new Intent(context, UserFansActivity.class);
        nfIntent.putExtra("type", "1");
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);
        notificationManager.notify(notificationId, mBuilder.build());
    }
}
