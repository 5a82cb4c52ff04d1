/*
 * Serializable category with id, name and code; its IGetString form is the name.
 */
package com.cyvatia.c2._comm.entity.bean;

import com.cyvatia.c2._comm.interfaces.IGetString;

import java.io.Serializable;

public class CategoryBean implements IGetString,Serializable{

    String id, name, code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getString() {
        return name;
    }

    public String getId() {
        return id;
    }
}
