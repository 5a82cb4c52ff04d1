package com.alibaba.mobileim.conversation;

/**
 * Stand-in for the Alibaba IM SDK's chat message: a text from an author at a time.
 */
public class YWMessage {
    private final String authorUserId;
    private final String content;
    private final long time;

    public YWMessage(String authorUserId, String content, long time) {
        this.authorUserId = authorUserId;
        this.content = content;
        this.time = time;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    public String getContent() {
        return content;
    }

    /** Milliseconds since the epoch. */
    public long getTime() {
        return time;
    }
}
