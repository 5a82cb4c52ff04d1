package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * Stand-in for the Alibaba IM SDK's base class of the contact list operation customisation (ContactsOperationCustom),
 * bound to PointCutEnum.CONTACTS_OP_POINTCUT. The placeholder screens offer nothing to customise here.
 */
public abstract class IMContactsOperation extends BaseAdvice {

    public IMContactsOperation(Pointcut pointcut) {
        super(pointcut);
    }
}
