/*
 * Read-only location answer: a city name with its code and a district code, all strings with no
 * setters.
 */
package com.cyvatia.c2._comm.entity.result;

import java.io.Serializable;

/**
 * The city and district the server finds for a position; any part may be null.
 */
public class LocationResult implements Serializable {
    String city;
    String cityCode;
    String districtCode;

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }
}
