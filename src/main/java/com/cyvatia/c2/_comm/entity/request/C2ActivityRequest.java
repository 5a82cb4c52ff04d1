/*
 * Collects activity search filters as strings: area by both code and name, a date text with start
 * and end times, a store, an age type, a sort type and two tick-box filters.
 */
package com.cyvatia.c2._comm.entity.request;

import java.io.Serializable;

/**
 * 描述：活动搜索条件的请求实体类
 * Fields left unset stay null and go out as "". A ticked box is sent as "1"; an unticked one
 * as "", the same as never ticked, so it filters nothing.
 */
public class C2ActivityRequest implements Serializable {
    String type;
    String provinceCode;
    /**
     * Each area level is stored twice, once as a code and once as a name. Setting one does not set
     * the other, so a caller changing the area has to set both.
     */
    String provinceName;
    String cityCode;
    String cityName;
    String dateStr;
    /**
     * startTime and endTime are kept as given; nothing here checks their format or that the start
     * comes before the end.
     */
    String startTime;
    String endTime;
    String storeId;
    String ageType;
    String sortType;
    String isCollect;
    String isSignUp;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getAgeType() {
        return ageType;
    }

    public void setAgeType(String ageType) {
        this.ageType = ageType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getIsCollect() {
        return isCollect;
    }

    /**
     * The getter still returns a string, so isCollect reads "1" or "" after a set, and null before
     * any set.
     */
    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect ? "1" : "";
    }

    public String getIsSignUp() {
        return isSignUp;
    }

    /**
     * Same mapping as setIsCollect: true gives "1", false gives "".
     */
    public void setIsSignUp(boolean isSignUp) {
        this.isSignUp = isSignUp ? "1" : "";
    }
}
