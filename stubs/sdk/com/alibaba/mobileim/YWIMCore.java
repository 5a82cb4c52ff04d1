package com.alibaba.mobileim;

/**
 * Stand-in for the Alibaba IM SDK's IM core of one account.
 */
public class YWIMCore {
    private final String userId;

    YWIMCore(String userId) {
        this.userId = userId;
    }

    /** The IM user id this kit belongs to. */
    public String getLoginUserId() {
        return userId;
    }
}
