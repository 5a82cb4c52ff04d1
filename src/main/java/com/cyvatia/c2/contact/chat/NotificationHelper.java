/*
 * Supplies the IM SDK's notification customization: the icon and app name, sound and vibration
 * governed by one stored user preference, and quiet mode taken from a static flag. init switches
 * notifications on in the IM kit when AppConfig holds one and does nothing otherwise.
 */
package com.cyvatia.c2.contact.chat;

import android.content.Intent;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.utility.IMSmilyCache;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.utils.AppPrefs;

public class NotificationHelper extends IMNotification {
    /**
     * These flags are static, so a setter called on any instance changes them for every instance.
     */
    private static boolean mNeedSound = true;
    private static boolean mNeedVibrator = true;
    private static boolean mNeedQuiet = false;

    public NotificationHelper(Pointcut pointcut) {
        super(pointcut);
    }

    public static void init() {
        YWIMKit imKit = AppConfig.getInstance().getIMKit();
        if (imKit != null) {
            imKit.setEnableNotification(true);
        }

    }

    public void setNeedQuiet(boolean need) {
        mNeedQuiet = need;
    }

    public void setNeedVibrator(boolean need) {
        mNeedVibrator = need;
    }

    public void setNeedSound(boolean need) {
        mNeedSound = need;
    }

    @Override
    public int getNotificationIconResID() {
        return R.drawable.icon_pay_c2;
    }

    @Override
    public String getAppName() {
        // The name is read from the app's string resources on each call.
        return AppConfig.getApp().getResources().getString(R.string.app_name_c2);
    }

    /**
     * The ticker, tips and intent hooks each return null whatever the conversation, message or
     * count.
     */
    @Override
    public String getTicker(YWConversation conversation, YWMessage message, int num) {
        return null;
    }

    @Override
    public CharSequence getNotificationTips(YWConversation conversation, YWMessage msg, int num, IMSmilyCache smilyCache) {
        return null;
    }

    @Override
    public Intent getCustomNotificationIntent(YWConversation conversation, YWMessage message, int num) {
        return null;
    }

    /**
     * Vibration and sound both follow AppPrefs.isGetNotify(), so that one setting turns both on or
     * off together.
     */
    @Override
    public boolean needVibrator(YWConversation conversation, YWMessage message) {
        return AppPrefs.isGetNotify();
    }

    @Override
    public boolean needSound(YWConversation conversation, YWMessage message) {
        return AppPrefs.isGetNotify();
    }

    @Override
    public int getNotificationSoundResId() {
        return 0;
    }

    @Override
    public boolean needQuiet(YWConversation conversation, YWMessage message) {
        // Reflects the last value passed to setNeedQuiet on any instance; it starts as false.
        return mNeedQuiet;
    }
}
