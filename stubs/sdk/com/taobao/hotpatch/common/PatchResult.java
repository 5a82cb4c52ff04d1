/*
 * A patch outcome: flag, code, message and cause; toString omits the cause.
 */
package com.taobao.hotpatch.common;

import com.taobao.hotpatch.patch.PatchCode;

/**
 * Stand-in for the hotpatch library's PatchResult: success flag, code, message and cause.
 */
public class PatchResult {
    public final boolean success;
    public final PatchCode code;
    public final String message;
    public final Throwable cause;

    public PatchResult(boolean success, PatchCode code, String message) {
        this(success, code, message, null);
    }

    public PatchResult(boolean success, PatchCode code, String message, Throwable cause) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return (success ? "success " : "failure ") + code + " " + message;
    }
}
