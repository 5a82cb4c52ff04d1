/*
 * Wraps a single user info bean, and getUser returns null when none was filled in.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.UserInfoBean;

import java.io.Serializable;

public class UserInfoResult implements Serializable {
	UserInfoBean user;

	public UserInfoBean getUser() {
		return user;
	}
}
