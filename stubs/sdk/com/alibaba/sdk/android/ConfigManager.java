package com.alibaba.sdk.android;

/**
 * Stand-in for the Alibaba SDK kernel's ConfigManager: only the debug switch BeanLoader reads.
 */
public class ConfigManager {
    /** When true, BeanLoader traces each bean load through TraceHelper. */
    public static boolean DEBUG = false;
}
