package com.alibaba.mobileim.aop;

/**
 * Stand-in for the Alibaba IM SDK's PointCutEnum: the pointcuts the app binds customisations to.
 */
public enum PointCutEnum implements Pointcut {
    CHATTING_FRAGMENT_UI_POINTCUT,
    CHATTING_FRAGMENT_OPERATION_POINTCUT,
    NOTIFICATION_POINTCUT,
    CONVERSATION_FRAGMENT_UI_POINTCUT,
    CONVERSATION_FRAGMENT_OPERATION_POINTCUT,
    YWSDK_GLOBAL_CONFIG_POINTCUT,
    CONTACTS_UI_POINTCUT,
    CONTACTS_OP_POINTCUT
}
