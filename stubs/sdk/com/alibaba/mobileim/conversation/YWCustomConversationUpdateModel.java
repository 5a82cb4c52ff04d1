package com.alibaba.mobileim.conversation;

/**
 * Stand-in for the Alibaba IM SDK's custom conversation update: the conversation's identity, its
 * new latest content and that content's time.
 */
public class YWCustomConversationUpdateModel {
    private String identity;
    private String content;
    private long lastestTime;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Milliseconds since the epoch. */
    public long getLastestTime() {
        return lastestTime;
    }

    public void setLastestTime(long lastestTime) {
        this.lastestTime = lastestTime;
    }
}
