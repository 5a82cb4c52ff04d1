package com.alibaba.mobileim.contact;

/**
 * Stand-in for the Alibaba IM SDK's listener told when the signed-in user's friend list changed.
 */
public interface IYWContactCacheUpdateListener {
    void onFriendCacheUpdate(String currentUserId, String currentAppKey);
}
