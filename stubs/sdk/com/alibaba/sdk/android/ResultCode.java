package com.alibaba.sdk.android;

/**
 * Stand-in for the Alibaba SDK kernel's ResultCode: a code with its message, as BeanLoader returns it.
 */
public class ResultCode {
    public static final ResultCode SUCCESS = new ResultCode(100, "SUCCESS");

    public final int code;
    public final String message;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ResultCode create(int code, String message) {
        return new ResultCode(code, message);
    }

    public boolean isSuccess() {
        return code == SUCCESS.code;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
