package com.alibaba.sdk.android.message;

/**
 * Stand-in for the Alibaba SDK kernel's MessageUtils: builds a Message from a code and the
 * arguments that describe it (joined as its text).
 */
public class MessageUtils {

    public static Message createMessage(int code, Object... args) {
        StringBuilder text = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(arg);
            }
        }
        return new Message(code, text.toString());
    }
}
