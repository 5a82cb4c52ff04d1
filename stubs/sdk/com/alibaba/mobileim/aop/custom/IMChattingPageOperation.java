package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * Stand-in for the Alibaba IM SDK's base class of the chat screen operation customisation (ChattingOperationCustom),
 * bound to PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT. The placeholder screens offer nothing to customise here.
 */
public abstract class IMChattingPageOperation extends BaseAdvice {

    public IMChattingPageOperation(Pointcut pointcut) {
        super(pointcut);
    }
}
