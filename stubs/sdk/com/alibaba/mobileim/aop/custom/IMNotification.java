package com.alibaba.mobileim.aop.custom;

import android.content.Intent;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.utility.IMSmilyCache;

/**
 * Stand-in for the Alibaba IM SDK's message notification customisation base, bound to
 * PointCutEnum.NOTIFICATION_POINTCUT. The defaults mean "let the SDK decide": 0 / null for
 * resources, texts and intents, sound and vibration on, quiet off. The stand-in receives no
 * messages from any server, so it raises no message notifications.
 */
public abstract class IMNotification extends BaseAdvice {

    public IMNotification(Pointcut pointcut) {
        super(pointcut);
    }

    public int getNotificationIconResID() {
        return 0;
    }

    public String getAppName() {
        return null;
    }

    public String getTicker(YWConversation conversation, YWMessage message, int num) {
        return null;
    }

    public CharSequence getNotificationTips(YWConversation conversation, YWMessage message, int num, IMSmilyCache smilyCache) {
        return null;
    }

    public Intent getCustomNotificationIntent(YWConversation conversation, YWMessage message, int num) {
        return null;
    }

    public boolean needVibrator(YWConversation conversation, YWMessage message) {
        return true;
    }

    public boolean needSound(YWConversation conversation, YWMessage message) {
        return true;
    }

    public int getNotificationSoundResId() {
        return 0;
    }

    public boolean needQuiet(YWConversation conversation, YWMessage message) {
        return false;
    }
}
