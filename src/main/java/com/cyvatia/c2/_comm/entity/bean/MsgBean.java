/*
 * One shape covers both kinds of message, so fields the source does not fill keep Java's default
 * of null. Nothing here records which kind a bean is.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

/**
 * One message: a notice (title, content, clickType/clickContent) or a praise or comment on a
 * product (sender, product id, title, type and image).
 */
public class MsgBean implements Serializable {
    String id, title, content, addTime, sendNickName;
    String clickType, clickContent;
    String productId, productTitle, productType;
    /**
     * Both images are ImageItemBean values rather than strings. Only productUrl gets a null guard
     * in its getter, so getHeadImage can still return null.
     */
    ImageItemBean headImage;
    ImageItemBean productUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getSendNickName() {
        return sendNickName;
    }

    public String getClickType() {
        return clickType;
    }

    public String getClickContent() {
        return clickContent;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductType() {
        return productType;
    }

    public ImageItemBean getHeadImage() {
        return headImage;
    }

    /**
     * Never null: a message without a product image gives an empty bean.
     */
    public ImageItemBean getProductUrl() {
        // Each call on a missing image builds a fresh bean, so two calls do not return the same
        // object, and setting values on it changes nothing stored here.
        if (productUrl == null) {
            return new ImageItemBean();
        }
        return productUrl;
    }
}
