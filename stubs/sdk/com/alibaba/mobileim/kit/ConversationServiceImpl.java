package com.alibaba.mobileim.kit;

import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWCustomConversationUpdateModel;
import com.alibaba.mobileim.conversation.YWMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the Alibaba IM SDK stand-in: the in-memory conversation service of one account. Custom
 * conversations are keyed by identity, one-to-one chats by the partner's user id.
 */
public class ConversationServiceImpl implements IYWConversationService {
    private final Map<String, YWConversation> customConversations = new HashMap<String, YWConversation>();
    private final Map<String, YWConversation> chats = new HashMap<String, YWConversation>();
    private final List<IYWTribePushListener> tribePushListeners = new CopyOnWriteArrayList<IYWTribePushListener>();

    @Override
    public void addTribePushListener(IYWTribePushListener listener) {
        if (listener != null && !tribePushListeners.contains(listener)) {
            tribePushListeners.add(listener);
        }
    }

    @Override
    public void removeTribePushListener(IYWTribePushListener listener) {
        tribePushListeners.remove(listener);
    }

    @Override
    public synchronized YWConversation getCustomConversationByConversationId(String identity) {
        return customConversations.get(identity);
    }

    /** Each update counts as one unread notice until the conversation is opened. */
    @Override
    public synchronized void updateOrCreateCustomConversation(YWCustomConversationUpdateModel model) {
        if (model == null || model.getIdentity() == null) {
            return;
        }
        YWConversation conversation = customConversations.get(model.getIdentity());
        if (conversation == null) {
            conversation = new YWConversation(model.getIdentity(), true);
            customConversations.put(model.getIdentity(), conversation);
        }
        conversation.update(model.getContent(), model.getLastestTime(), true);
    }

    @Override
    public synchronized List<YWConversation> getConversationList() {
        List<YWConversation> list = new ArrayList<YWConversation>(customConversations.values());
        list.addAll(chats.values());
        Collections.sort(list, new Comparator<YWConversation>() {
            @Override
            public int compare(YWConversation a, YWConversation b) {
                return a.getLatestTime() < b.getLatestTime() ? 1 : a.getLatestTime() > b.getLatestTime() ? -1 : 0;
            }
        });
        return list;
    }

    /** The one-to-one chat with the user, created (under the given name) on first request. */
    public synchronized YWConversation getChat(String userId, String showName) {
        YWConversation conversation = chats.get(userId);
        if (conversation == null) {
            conversation = new YWConversation(userId, false);
            chats.put(userId, conversation);
        }
        if (showName != null) {
            conversation.setShowName(showName);
        }
        return conversation;
    }

    /** Adds a text from the author to the chat; without an IM server it goes no further. */
    public void sendText(YWConversation chat, String authorUserId, String text) {
        chat.addMessage(new YWMessage(authorUserId, text, System.currentTimeMillis()));
    }
}
