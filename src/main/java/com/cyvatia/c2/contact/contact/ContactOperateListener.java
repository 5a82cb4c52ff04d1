/*
 * Turns friend add and delete callbacks into toasts: each callback builds its message from nameOf
 * and hands it to showToast, which posts it to a main-thread Handler.
 */
package com.cyvatia.c2.contact.contact;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactOperateNotifyListener;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;

/**
 * 好友添加、删除的通知：以提示告诉用户。
 * The IM service may call from any thread, so the toast is posted to the main thread.
 */
public class ContactOperateListener implements IYWContactOperateNotifyListener {

    /**
     * The Handler is tied to the main looper, so it works no matter which thread creates this
     * listener.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onSyncAddOKNotify(IYWContact contact) {
        showToast("已添加好友：" + nameOf(contact));
    }

    @Override
    public void onDeleteOKNotify(IYWContact contact) {
        showToast("已删除好友：" + nameOf(contact));
    }

    /**
     * The show name, or the user id when the contact has none.
     */
    private String nameOf(IYWContact contact) {
        // A null contact gives an empty name, so the toast still shows, with nothing after the
        // colon.
        if (contact == null) {
            return "";
        }
        return StringUtils.isEmpty(contact.getShowName()) ? contact.getUserId() : contact.getShowName();
    }

    private void showToast(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(text);
            }
        });
    }
}
