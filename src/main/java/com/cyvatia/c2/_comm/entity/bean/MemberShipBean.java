/*
 * Serializable membership record with an image, holder and store names, an end time and an isAuth
 * flag, all kept as strings as received.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

public class MemberShipBean implements Serializable {

    private ImageItemBean image;
    private String name,member,storeName,endTime,isAuth;

    public String getMember() {
        return member;
    }

    public String getName() {
        return name;
    }

    public ImageItemBean getImage() {
        return image;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsAuth() {
        return isAuth;
    }
}
