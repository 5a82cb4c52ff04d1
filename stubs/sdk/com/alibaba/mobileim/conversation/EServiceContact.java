package com.alibaba.mobileim.conversation;

/**
 * Stand-in for the Alibaba IM SDK's customer-service contact: the service account's user id and
 * the service group it is reached through.
 */
public class EServiceContact {
    private final String userId;
    private final int groupId;

    public EServiceContact(String userId, int groupId) {
        this.userId = userId;
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public int getGroupId() {
        return groupId;
    }
}
