package com.alibaba.mobileim.aop;

/**
 * Stand-in for the Alibaba IM SDK's Pointcut: the place in the SDK a customisation (advice) is
 * bound to. Each customisation class receives its pointcut in its constructor.
 */
public interface Pointcut {
}
