package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.kit.ChattingActivity;
import com.alibaba.mobileim.kit.ContactServiceImpl;
import com.alibaba.mobileim.kit.ContactsFragment;
import com.alibaba.mobileim.kit.ConversationListFragment;
import com.alibaba.mobileim.kit.ConversationServiceImpl;
import com.alibaba.mobileim.kit.TribeServiceImpl;
import com.alibaba.mobileim.login.IYWLoginService;
import com.alibaba.mobileim.tribe.IYWTribeService;

/**
 * Stand-in for the Alibaba IM SDK's YWIMKit: one account's IM services and screens. There is no IM
 * server: the services keep their data in memory, and the screens are plain placeholders built in
 * code (ConversationListFragment, ContactsFragment, ChattingActivity).
 */
public class YWIMKit {
    private final String userId;
    private final String appKey;
    private final YWIMCore imCore;
    private final ConversationServiceImpl conversationService = new ConversationServiceImpl();
    private final ContactServiceImpl contactService;
    private final TribeServiceImpl tribeService;
    /**
     * login and logout succeed at once on the calling thread and ignore the login parameter,
     * whereas the SDK's login goes to its IM server and can fail.
     */
    private final IYWLoginService loginService = new IYWLoginService() {
        @Override
        public void login(YWLoginParam param, IWxCallback callback) {
            if (callback != null) {
                callback.onSuccess();
            }
        }

        @Override
        public void logout(IWxCallback callback) {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    };
    private boolean enableNotification;

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
        this.imCore = new YWIMCore(userId);
        this.contactService = new ContactServiceImpl(userId, appKey);
        this.tribeService = new TribeServiceImpl(userId, appKey);
    }

    public YWIMCore getIMCore() {
        return imCore;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWTribeService getTribeService() {
        return tribeService;
    }

    /** Kept only: the stand-in gets no messages to notify of. */
    public void setEnableNotification(boolean enable) {
        enableNotification = enable;
    }

    /** The sum of the unread counts of all conversations. */
    public int getUnreadCount() {
        int count = 0;
        for (YWConversation conversation : conversationService.getConversationList()) {
            count += conversation.getUnreadCount();
        }
        return count;
    }

    /** A new conversation list screen (a fragment can be shown in one place only). */
    public Fragment getConversationFragment() {
        return ConversationListFragment.newInstance(userId, appKey);
    }

    /** A new contact list screen. */
    public Fragment getContactsFragment() {
        return ContactsFragment.newInstance(userId, appKey);
    }

    /** Opens the chat with the user (userId of the given app key). */
    public Intent getChattingActivityIntent(String targetUserId, String targetAppKey) {
        Context context = YWAPI.getApplication();
        if (context == null) {
            throw new IllegalStateException("YWAPI.init has not been called");
        }
        return ChattingActivity.createIntent(context, userId, appKey, targetUserId, targetAppKey);
    }

    /** Opens the chat of the tribe with this id. */
    public Intent getTribeChattingActivityIntent(long tribeId) {
        Context context = YWAPI.getApplication();
        if (context == null) {
            throw new IllegalStateException("YWAPI.init has not been called");
        }
        return ChattingActivity.createTribeIntent(context, userId, appKey, tribeId);
    }

    /** Opens the chat with the customer-service account. */
    public Intent getChattingActivityIntent(EServiceContact contact) {
        return getChattingActivityIntent(contact.getUserId(), appKey);
    }
}
