/*
 * Serializable category menu entry with name, code, type, a count kept as the string num, and a
 * cover image.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

public class CategoryMenuBean implements Serializable{

    String name, code, type, num;

    ImageItemBean cover;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public ImageItemBean getCover() {
        return cover;
    }

    public String getNum() {
        return num;
    }

    public String getType() {
        return type;
    }
}
