// Stand-in for the XG (Xinge) push SDK's operation callback (com.tencent.android.tpush), which no
// registry serves: the result of a push registration.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    /** data is the device token; flag is 0. */
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
