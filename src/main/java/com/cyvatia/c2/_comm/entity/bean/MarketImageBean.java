/*
 * Read-only pair of an image and a url; unlike the other beans it is not Serializable.
 */
package com.cyvatia.c2._comm.entity.bean;

/**
 * One marketing image and the link it opens.
 */
public class MarketImageBean {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
