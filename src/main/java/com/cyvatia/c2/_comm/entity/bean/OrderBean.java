/*
 * Serializable order record with id, price, pay type, order number, creation time, mobile and
 * name, all kept as strings without parsing.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    String id, price, payType,orderNo,addTime,mobile,name;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getPayType() {
        return payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
