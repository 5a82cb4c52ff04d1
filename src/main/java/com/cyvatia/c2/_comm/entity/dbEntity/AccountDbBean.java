/*
 * Stores a saved login account, made of user name, password and head image URL, for local storage.
 * Accounts match by user name, and isCurrent compares that name with the one held in AppPrefs.
 */
package com.cyvatia.c2._comm.entity.dbEntity;

import com.cyvatia.c2._comm.utils.AppPrefs;

import java.io.Serializable;

/**
 * 描述：登录账号本地数据库保存的实体类
 */

public class AccountDbBean implements Serializable {
	private String userName;
	private String pwd;
	private String headUrl;

	public AccountDbBean(String userName, String pwd, String headUrl) {
		this.userName = userName;
		this.pwd = pwd;
		this.headUrl = headUrl;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getUserName() {
		return userName;
	}

	public String getPwd() {
		return pwd;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof AccountDbBean) {
			AccountDbBean bean = (AccountDbBean) obj;
			if (bean.getUserName() != null && bean.getUserName().equals(getUserName())) {
				return true;
			} else {
				return super.equals(obj);
			}
		} else {
			return super.equals(obj);
		}
	}

	public boolean isCurrent(){
		// Throws NullPointerException when this account's user name is null, because equals is
		// called on it.
		if (getUserName().equals(AppPrefs.getUserName())) {
			return true;
		} else {
			return false;
		}
	}

	public String getHeadUrl() {
		// A null URL becomes an empty string, so callers never receive null.
		if (headUrl == null) return "";
		else return headUrl;
	}
}
