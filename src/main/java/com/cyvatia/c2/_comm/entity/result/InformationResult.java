/*
 * Wraps a list of information pages. The getter returns the stored list itself, so changes made to
 * it show through.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.InformationBean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps the information page list; the list may be null.
 */
public class InformationResult implements Serializable {
    private List<InformationBean> list;

    public List<InformationBean> getList() {
        return list;
    }
}
