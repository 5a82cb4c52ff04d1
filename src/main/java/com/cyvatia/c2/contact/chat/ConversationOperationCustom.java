/*
 * Holds only a constructor that passes its Pointcut to IMConversationListOperation; no method is
 * overridden, so nothing differs from the parent.
 */
package com.cyvatia.c2.contact.chat;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;

/**
 * Conversation list operation customization, bound in AdviceRegistrar. The SDK's defaults are kept.
 */
public class ConversationOperationCustom extends IMConversationListOperation {

    public ConversationOperationCustom(Pointcut pointcut) {
        super(pointcut);
    }
}
