/*
 * Holds only a constructor that passes its Pointcut to IMContactsUI; no method is overridden, so
 * nothing differs from the parent.
 */
package com.cyvatia.c2.contact.chat;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMContactsUI;

/**
 * Contact list UI customization, bound in AdviceRegistrar. The SDK's defaults are kept.
 */
public class ContactsUICustom extends IMContactsUI {

    public ContactsUICustom(Pointcut pointcut) {
        super(pointcut);
    }
}
