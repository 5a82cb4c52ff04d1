/*
 * Holds only a constructor that passes its Pointcut to IMChattingPageUI; no method is overridden,
 * so nothing differs from the parent.
 */
package com.cyvatia.c2.contact.chat;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;

/**
 * Chat screen UI customization, bound in AdviceRegistrar. The SDK's defaults are kept.
 */
public class ChattingUICustom extends IMChattingPageUI {

    public ChattingUICustom(Pointcut pointcut) {
        super(pointcut);
    }
}
