/*
 * Read-only data for one banner slide: five strings, none with a setter, so a bean is filled from
 * outside and afterwards only read.
 */
package com.cyvatia.c2._comm.entity.bean;

import com.cyvatia.c2._comm.interfaces.IGetString;

import java.io.Serializable;

/**
 * One banner: its image, and where a tap leads (targetType with targetId or targetUrl, and
 * productType for media targets). getString gives the image address for the image pager.
 */
public class BannerBean implements IGetString, Serializable {
    String image, targetType, targetId, targetUrl, productType;

    public String getImage() {
        return image;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Returns the image rather than any target, so a list of banners fits anything that takes
     * IGetString.
     */
    @Override
    public String getString() {
        return image;
    }
}
