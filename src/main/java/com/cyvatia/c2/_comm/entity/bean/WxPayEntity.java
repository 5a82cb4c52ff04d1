/*
 * Carries the WeChat pay fields as strings, with no setters and no checks on any of them.
 */
package com.cyvatia.c2._comm.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WeChat pay parameters as the server signs them, under WeChat's own key names ("package" is a
 * Java keyword, hence packageStr).
 */
public class WxPayEntity implements Serializable {
    String appid;
    String partnerid;
    String prepayid;
    /**
     * Gson reads and writes this field under the JSON key package, not packageStr. Renaming the
     * Java field is harmless, but removing the annotation breaks the mapping.
     */
    @SerializedName("package")
    String packageStr;
    String noncestr;
    String timestamp;
    String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
