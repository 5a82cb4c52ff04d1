package com.alibaba.sdk.android.impl;

/**
 * Stand-in for the Alibaba SDK kernel's KernelContext: holds the process-wide service registry.
 */
public class KernelContext {
    public static final ServiceRegistry serviceRegistry = new ServiceRegistry();
}
