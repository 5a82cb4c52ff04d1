package com.taobao.hotpatch.patch;

/**
 * Stand-in for the hotpatch library's PatchCode: the outcomes HotpatchUtils reports.
 */
public enum PatchCode {
    S_OK,
    F_LOAD_SO
}
