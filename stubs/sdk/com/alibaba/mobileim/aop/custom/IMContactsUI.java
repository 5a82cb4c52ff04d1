package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * Stand-in for the Alibaba IM SDK's base class of the contact list UI customisation (ContactsUICustom),
 * bound to PointCutEnum.CONTACTS_UI_POINTCUT. The placeholder screens offer nothing to customise here.
 */
public abstract class IMContactsUI extends BaseAdvice {

    public IMContactsUI(Pointcut pointcut) {
        super(pointcut);
    }
}
