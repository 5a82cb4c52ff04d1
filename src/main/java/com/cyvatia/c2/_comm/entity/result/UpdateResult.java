/*
 * Read-only update data. content and downUrl pass through unchanged, while isForce turns the
 * stored string into a boolean.
 */
package com.cyvatia.c2._comm.entity.result;

import java.io.Serializable;

/**
 * A newer version: its release notes, download address and whether updating is forced.
 */
public class UpdateResult implements Serializable {
    String content;
    String downUrl;
    /**
     * Kept as a string so any value can be received; only isForce() decides what it means.
     */
    String isForce;

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return downUrl;
    }

    /**
     * Only the exact string "1" forces the update; null or any other value leaves it optional.
     */
    public boolean isForce() {
        return isForce != null && isForce.equals("1");
    }
}
