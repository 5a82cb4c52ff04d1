package com.taobao.hotpatch.common;

import android.content.Context;

/**
 * Stand-in for the hotpatch library's DeviceCheck. The dexposed hooks hotpatch relies on work on
 * the Dalvik VM only (VM version 1.x); ART (2.x and later) is not supported.
 */
public class DeviceCheck {

    public static boolean isSupported(Context context) {
        String vmVersion = System.getProperty("java.vm.version");
        return vmVersion != null && vmVersion.startsWith("1.")
                && "Dalvik".equals(System.getProperty("java.vm.name"));
    }
}
