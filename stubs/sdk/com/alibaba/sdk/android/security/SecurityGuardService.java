package com.alibaba.sdk.android.security;

/**
 * Stand-in for the Alibaba SDK security guard service: the dynamic data store HotpatchUtils reads
 * the trusted patch certificate from.
 */
public interface SecurityGuardService {
    byte[] getByteArrayFromDynamicDataStore(String key);
}
