/*
 * Holds only a constructor that passes its Pointcut to IMContactsOperation; no method is
 * overridden, so nothing differs from the parent.
 */
package com.cyvatia.c2.contact.chat;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMContactsOperation;

/**
 * Contact list operation customization, bound in AdviceRegistrar. The SDK's defaults are kept.
 */
public class ContactsOperationCustom extends IMContactsOperation {

    public ContactsOperationCustom(Pointcut pointcut) {
        super(pointcut);
    }
}
