package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

/**
 * Stand-in for the Alibaba IM SDK's contact service: the signed-in user's friends, held in memory
 * for as long as the process lives, and the app's callback for profiles of other users.
 */
public interface IYWContactService {
    void addContactOperateNotifyListener(IYWContactOperateNotifyListener listener);

    void removeContactOperateNotifyListener(IYWContactOperateNotifyListener listener);

    void addContactCacheUpdateListener(IYWContactCacheUpdateListener listener);

    void removeContactCacheUpdateListener(IYWContactCacheUpdateListener listener);

    void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback);

    /** The friends, in the order they were added. */
    List<IYWContact> getContactsFromCache();

    /** The friend with this id, else the profile the app's cross-contact callback gives; may be null. */
    IYWContact getContactProfileInfo(String userId, String appKey);

    /** Adds a friend; calls back onSuccess(contact). */
    void addContact(String userId, String appKey, String showName, IWxCallback callback);

    /** Removes a friend; calls back onSuccess(contact), or onError when it isn't a friend. */
    void delContact(String userId, String appKey, IWxCallback callback);
}
