/*
 * Groups the values of one payment parameter request as strings, including a price kept as text,
 * so no rounding happens here.
 */
package com.cyvatia.c2._comm.entity.request;

import java.io.Serializable;

/**
 * 描述：获取支付参数的请求实体类
 * Plain holder; unset fields stay null and go out as "".
 */
public class PayParameterRequest implements Serializable {
    String payType;
    String type;
    /**
     * The price is a string, so its format is whatever the caller passes; nothing converts it to a
     * number.
     */
    String price;
    String member;
    String commodityId;
    String activityId;
    String giveMobile;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    /**
     * activityId and giveMobile have getters only, so a request filled through these setters
     * leaves them null.
     */
    public String getActivityId() {
        return activityId;
    }

    public String getGiveMobile() {
        return giveMobile;
    }
}
