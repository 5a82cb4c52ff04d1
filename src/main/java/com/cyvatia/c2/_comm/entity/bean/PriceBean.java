/*
 * Serializable set of three tier prices (platinum, gold and diamond) stored as strings.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

public class PriceBean implements Serializable {
    String platinumPrice, goldPrice, diamondPrice;

    public String getDiamondPrice() {
        return diamondPrice;
    }

    public String getPlatinumPrice() {
        return platinumPrice;
    }

    public String getGoldPrice() {
        return goldPrice;
    }
}
