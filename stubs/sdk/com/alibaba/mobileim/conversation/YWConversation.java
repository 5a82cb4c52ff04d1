package com.alibaba.mobileim.conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Alibaba IM SDK's conversation, held in memory by the conversation service:
 * either a custom conversation (the app sets its latest content) or a one-to-one chat with a user
 * (its messages are those sent from this device).
 */
public class YWConversation {
    private final String conversationId;
    private final boolean custom;
    private String showName;
    private String latestContent;
    private long latestTime;
    private int unreadCount;
    private final List<YWMessage> messages = new ArrayList<YWMessage>();

    public YWConversation(String conversationId, boolean custom) {
        this.conversationId = conversationId;
        this.custom = custom;
        this.showName = conversationId;
    }

    /** The custom conversation's identity, or the chat partner's user id. */
    public String getConversationId() {
        return conversationId;
    }

    public boolean isCustomConversation() {
        return custom;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getLatestContent() {
        return latestContent;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public synchronized List<YWMessage> getMessages() {
        return new ArrayList<YWMessage>(messages);
    }

    /** Sets the latest content and time; an update from the app counts as unread. */
    public synchronized void update(String content, long time, boolean unread) {
        latestContent = content;
        latestTime = time;
        if (unread) {
            unreadCount++;
        }
    }

    public synchronized void addMessage(YWMessage message) {
        messages.add(message);
        update(message.getContent(), message.getTime(), false);
    }

    public synchronized void markRead() {
        unreadCount = 0;
    }
}
