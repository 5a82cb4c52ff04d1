/*
 * Holds one area entry. code is what DateUtils.findIndexByCode matches on, and name is both shown
 * to the user and returned by getString.
 */
package com.cyvatia.c2._comm.entity.bean;

import com.cyvatia.c2._comm.interfaces.IGetString;

import java.io.Serializable;

/**
 * One province, city, district or store of the area list. The whole list is flat: each entry
 * names its parent by parentId ("0" for a province), and getString supplies the name for the
 * wheel and bottom dialogs.
 */
public class AreaListBean implements IGetString, Serializable {
    String code, name, parentId;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    @Override
    public String getString() {
        return name;
    }
}
