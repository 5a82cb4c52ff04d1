/*
 * Groups the filters of one product list query as strings: show type, type, a code, a user id, an
 * age type and a language type.
 */
package com.cyvatia.c2._comm.entity.request;

import java.io.Serializable;

/**
 * 描述：作品列表的请求实体类
 * Plain holder; unset fields stay null and go out as "".
 */
public class ProductListRequest implements Serializable {
    /**
     * Every field has a getter and a setter with no checks, so any combination can be built,
     * including one where every field is null.
     */
    String showType;
    String type;
    String code;
    String userId;
    String ageType;
    String languageType;

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAgeType() {
        return ageType;
    }

    public void setAgeType(String ageType) {
        this.ageType = ageType;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }
}
