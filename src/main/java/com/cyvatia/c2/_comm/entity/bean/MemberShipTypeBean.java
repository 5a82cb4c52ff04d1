/*
 * Read-only data for one membership type: five strings in private fields with no setters, so
 * nothing in this class changes them once they are filled, and each getter returns its field
 * unchanged.
 */
package com.cyvatia.c2._comm.entity.bean;

import com.cyvatia.c2._comm.interfaces.IGetString;

import java.io.Serializable;

/**
 * One membership type. remark holds the displayable price; getString gives the name for the
 * bottom dialog.
 */
public class MemberShipTypeBean implements IGetString, Serializable {
    private String code, name, icon, remark, content;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getString() {
        return name;
    }
}
