package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * Stand-in for the Alibaba IM SDK's base class of the chat screen UI customisation (ChattingUICustom),
 * bound to PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT. The placeholder screens offer nothing to customise here.
 */
public abstract class IMChattingPageUI extends BaseAdvice {

    public IMChattingPageUI(Pointcut pointcut) {
        super(pointcut);
    }
}
