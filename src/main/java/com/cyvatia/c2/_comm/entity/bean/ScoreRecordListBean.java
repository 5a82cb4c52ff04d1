/*
 * Serializable score record entry with add time, type, detail, price and integral, all kept as
 * strings.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

public class ScoreRecordListBean implements Serializable {

    String addTime,type,detail,price,integral;

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getIntegral() {
        return integral;
    }
}
