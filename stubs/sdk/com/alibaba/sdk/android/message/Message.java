package com.alibaba.sdk.android.message;

/**
 * Stand-in for the Alibaba SDK kernel's Message: a numbered message with its text.
 */
public class Message {
    public int code;
    public String message;

    public Message(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
