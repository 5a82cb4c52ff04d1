package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * Stand-in for the Alibaba IM SDK's base class of the conversation list operation customisation (ConversationOperationCustom),
 * bound to PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT. The placeholder screens offer nothing to customise here.
 */
public abstract class IMConversationListOperation extends BaseAdvice {

    public IMConversationListOperation(Pointcut pointcut) {
        super(pointcut);
    }
}
