/*
 * Holds only a constructor that passes its Pointcut to IMChattingPageOperation; no method is
 * overridden, so nothing differs from the parent.
 */
package com.cyvatia.c2.contact.chat;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperation;

/**
 * Chat screen operation customization, bound in AdviceRegistrar. The SDK's defaults are kept.
 */
public class ChattingOperationCustom extends IMChattingPageOperation {

    public ChattingOperationCustom(Pointcut pointcut) {
        super(pointcut);
    }
}
