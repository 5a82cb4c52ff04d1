// Stand-in for the XG (Xinge) push SDK's notification hook (com.tencent.android.tpush), which no
// registry serves: set through XGPushManager.setNotifactionCallback, it is handed each arriving
// notification instead of the notification showing itself.
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {

    void handleNotify(XGNotifaction xGNotifaction);
}
