/*
 * Holds what a login response returns: token, user id, city, pushId, imPwd and head image. City
 * code and name never come back null, and a missing head image is replaced by an empty
 * ImageItemBean.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.ImageItemBean;

import java.io.Serializable;

public class LoginResult implements Serializable {
	String tokenId;
	String cityCode;
	String cityName;
    String userId;
	String pushId;
    String imPwd;
	ImageItemBean headImage;
    public String getTokenId() {
        return tokenId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

	public String getCityCode(){
		if (cityCode != null) {
			return cityCode;
		} else {
			return "";
		}
	}

	public String getCityName() {
		if (cityName != null) {
			return cityName;
		} else {
			return "";
		}
	}

    public String getPushId() {
        return pushId;
    }

    public String getImPwd() {
        return imPwd;
    }

	public ImageItemBean getHeadImage() {
		// Each call without a stored image builds a new empty ImageItemBean, so callers need no
		// null check, but changes made to that object are not kept.
		if (headImage == null) {
			return new ImageItemBean();
		} else {
			return headImage;
		}
	}
}
