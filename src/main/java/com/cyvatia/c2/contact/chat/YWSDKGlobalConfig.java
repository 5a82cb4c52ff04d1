/*
 * Turns SDK-wide IM features on or off by overriding the SDK base class of the same name. Auto
 * login, blacklist, input status, drafts, tribe @ features and compressed contact heads are
 * enabled, while the shortcut badge and message read status are disabled. A lazily built singleton
 * is available through getInstance.
 */
package com.cyvatia.c2.contact.chat;

import com.alibaba.mobileim.aop.Pointcut;

public class YWSDKGlobalConfig extends com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile YWSDKGlobalConfig mInstance;

    private YWSDKGlobalConfig(Pointcut pointcut) {
        super(pointcut);
    }

    public static YWSDKGlobalConfig getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (null == mInstance) {
            synchronized (YWSDKGlobalConfig.class) {
                if (null == mInstance) {
                    // The instance is built with a null pointcut.
                    mInstance = new YWSDKGlobalConfig(null);
                }
            }
        }
        return mInstance;
    }

    @Override
    public boolean enableAutoLogin() {
        return true;
    }

    @Override
    public boolean enableShortcutBadger() {
        return false;
    }

    @Override
    public boolean enableMsgReadStatus() {
        return false;
    }

    @Override
    public boolean enableBlackList() {
        return true;
    }

    @Override
    public boolean enableInputStatus() {
        return true;
    }

    @Override
    public boolean enableConversationDraft() {
        return true;
    }

    @Override
    public long getReadyProfileReUpdateTimeGap() {
        //多久后重新拉取对方profile信息
        return 86400;
    }

    @Override
    public boolean enableTheTribeAtRelatedCharacteristic() {
        return true;
    }

    @Override
    public boolean enableCompressContactHead() {
        return true;
    }
}
