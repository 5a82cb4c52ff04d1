package com.alibaba.mobileim.gingko.model.tribe;

/**
 * Stand-in for the Alibaba IM SDK's tribe member.
 */
public class YWTribeMember {
    private final String userId;
    private final String appKey;
    private String showName;

    public YWTribeMember(String userId, String appKey, String showName) {
        this.userId = userId;
        this.appKey = appKey;
        this.showName = showName;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getShowName() {
        return showName;
    }
}
