package com.alibaba.mobileim.kit;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;
import com.alibaba.mobileim.contact.IYWContactOperateNotifyListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.lib.model.contact.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the Alibaba IM SDK stand-in: the in-memory contact service of one account.
 */
public class ContactServiceImpl implements IYWContactService {
    private final String userId;
    private final String appKey;
    private final List<Contact> contacts = new ArrayList<Contact>();
    private final List<IYWContactOperateNotifyListener> operateListeners = new CopyOnWriteArrayList<IYWContactOperateNotifyListener>();
    private final List<IYWContactCacheUpdateListener> cacheListeners = new CopyOnWriteArrayList<IYWContactCacheUpdateListener>();
    private volatile IYWCrossContactProfileCallback crossContactCallback;

    public ContactServiceImpl(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    @Override
    public void addContactOperateNotifyListener(IYWContactOperateNotifyListener listener) {
        if (listener != null && !operateListeners.contains(listener)) {
            operateListeners.add(listener);
        }
    }

    @Override
    public void removeContactOperateNotifyListener(IYWContactOperateNotifyListener listener) {
        operateListeners.remove(listener);
    }

    @Override
    public void addContactCacheUpdateListener(IYWContactCacheUpdateListener listener) {
        if (listener != null && !cacheListeners.contains(listener)) {
            cacheListeners.add(listener);
        }
    }

    @Override
    public void removeContactCacheUpdateListener(IYWContactCacheUpdateListener listener) {
        cacheListeners.remove(listener);
    }

    @Override
    public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) {
        crossContactCallback = callback;
    }

    @Override
    public synchronized List<IYWContact> getContactsFromCache() {
        return new ArrayList<IYWContact>(contacts);
    }

    @Override
    public IYWContact getContactProfileInfo(String contactUserId, String contactAppKey) {
        Contact contact = find(contactUserId);
        if (contact != null) {
            return contact;
        }
        IYWCrossContactProfileCallback callback = crossContactCallback;
        return callback == null || contactUserId == null ? null : callback.onFetchContactInfo(contactUserId, contactAppKey);
    }

    /** A user already in the list keeps his entry; the app's callback may fill in a new one. */
    @Override
    public void addContact(String contactUserId, String contactAppKey, String showName, IWxCallback callback) {
        Contact contact;
        synchronized (this) {
            contact = find(contactUserId);
            if (contact == null) {
                contact = new Contact(contactUserId, contactAppKey);
                contact.setShowName(showName);
                contacts.add(contact);
            } else {
                contact = null;
            }
        }
        if (contact != null) {
            IYWCrossContactProfileCallback cross = crossContactCallback;
            if (cross != null) {
                cross.updateContactInfo(contact);
            }
            for (IYWContactOperateNotifyListener listener : operateListeners) {
                listener.onSyncAddOKNotify(contact);
            }
            notifyCacheUpdate();
        }
        if (callback != null) {
            callback.onSuccess(contact != null ? contact : find(contactUserId));
        }
    }

    @Override
    public void delContact(String contactUserId, String contactAppKey, IWxCallback callback) {
        Contact contact;
        synchronized (this) {
            contact = find(contactUserId);
            if (contact != null) {
                contacts.remove(contact);
            }
        }
        if (contact == null) {
            if (callback != null) {
                callback.onError(2, "不是好友");
            }
            return;
        }
        for (IYWContactOperateNotifyListener listener : operateListeners) {
            listener.onDeleteOKNotify(contact);
        }
        notifyCacheUpdate();
        if (callback != null) {
            callback.onSuccess(contact);
        }
    }

    private synchronized Contact find(String contactUserId) {
        for (Contact contact : contacts) {
            if (contact.getUserId() != null && contact.getUserId().equals(contactUserId)) {
                return contact;
            }
        }
        return null;
    }

    private void notifyCacheUpdate() {
        for (IYWContactCacheUpdateListener listener : cacheListeners) {
            listener.onFriendCacheUpdate(userId, appKey);
        }
    }
}
