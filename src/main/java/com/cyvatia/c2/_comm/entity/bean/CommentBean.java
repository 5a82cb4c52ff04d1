/*
 * Read-only data for one comment: its id, its text, its time as text and the UserAnchorBean of its
 * author.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

/**
 * One comment with its author; the author may be null.
 */
public class CommentBean implements Serializable {
    String id, content, addTime;
    UserAnchorBean user;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }

    public UserAnchorBean getUser() {
        return user;
    }
}
