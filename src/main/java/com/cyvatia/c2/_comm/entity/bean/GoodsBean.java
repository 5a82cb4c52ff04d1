/*
 * Read-only data for one goods item: its text, two price strings, a hot score, a type and an
 * ImageItemBean picture. Nothing here parses or compares the prices.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

/**
 * One goods item of the store or the points exchange. Prices stay strings as received;
 * discountPrice is empty when there is no discount.
 */
public class GoodsBean implements Serializable {
    String id, name, content, price, discountPrice, hotScore, type;
    ImageItemBean image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returned as stored with no null check, so it may be null as well as empty.
     */
    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getHotScore() {
        return hotScore;
    }

    public String getType() {
        return type;
    }

    public ImageItemBean getImage() {
        return image;
    }
}
