/*
 * Read-only data for one information page: a type to pick it by, a title and a url.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

/**
 * One information page (about us, points rules, wallet help...), picked by its type.
 */
public class InformationBean implements Serializable {
    String type, title, url;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
