/*
 * Wraps a list of market images. Unlike the other result holders, it does not implement
 * Serializable.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.MarketImageBean;

import java.util.List;

public class MarketImageResult {
    private List<MarketImageBean> list;

    public List<MarketImageBean> getList() {
        return list;
    }
}
