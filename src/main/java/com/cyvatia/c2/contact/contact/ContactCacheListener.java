/*
 * Receives friend-cache update callbacks from the IM kit and only writes one info log line naming
 * the current user id; currentAppKey is not used.
 */
package com.cyvatia.c2.contact.contact;

import android.util.Log;

import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;

/**
 * 好友列表缓存更新的通知。
 * The IM kit's contacts page redraws itself from the cache, so the app only records the change.
 */
public class ContactCacheListener implements IYWContactCacheUpdateListener {

    private static final String TAG = "ContactCache";

    @Override
    public void onFriendCacheUpdate(String currentUserId, String currentAppKey) {
        Log.i(TAG, "friend list updated for " + currentUserId);
    }
}
