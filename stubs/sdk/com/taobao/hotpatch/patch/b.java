package com.taobao.hotpatch.patch;

/**
 * Stand-in for the hotpatch library's patch loader class (obfuscated name "b"): only the flag
 * HotpatchUtils sets by reflection once the native dexposed library is loaded.
 */
public class b {
    private static boolean isLoadedSO;
}
