package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * Stand-in for the Alibaba IM SDK's global switches base, bound to
 * PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT. The placeholder IM has none of these features, so
 * the values are only held for a subclass to override.
 */
public abstract class YWSDKGlobalConfig extends BaseAdvice {

    public YWSDKGlobalConfig(Pointcut pointcut) {
        super(pointcut);
    }

    public boolean enableAutoLogin() {
        return false;
    }

    public boolean enableShortcutBadger() {
        return false;
    }

    public boolean enableMsgReadStatus() {
        return false;
    }

    public boolean enableBlackList() {
        return false;
    }

    public boolean enableInputStatus() {
        return false;
    }

    public boolean enableConversationDraft() {
        return false;
    }

    /** Seconds after which a contact's profile is fetched again. */
    public long getReadyProfileReUpdateTimeGap() {
        return 0;
    }

    public boolean enableTheTribeAtRelatedCharacteristic() {
        return false;
    }

    public boolean enableCompressContactHead() {
        return false;
    }
}
