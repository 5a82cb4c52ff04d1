/*
 * Collects the inputs for activating a membership (type, number, password, member, store id and
 * posNum) through setters. It is a mutable Serializable holder with no validation or defaults, so
 * any field left unset stays null when the request is read.
 */
package com.cyvatia.c2._comm.entity.request;

import java.io.Serializable;

/**
 * 描述：激活会员录入的请求实体类
 */

public class ActivateMemberRequest implements Serializable {
	String type;
	String number;
	String pwd;
	String member;
	String storeId;
	String posNum;

	public void setType(String type) {
		this.type = type;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getType() {
		return type;
	}

	public String getNumber() {
		return number;
	}

	public String getPwd() {
		return pwd;
	}

	public String getMember() {
		return member;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setPosNum(String posNum) {
		this.posNum = posNum;
	}

	public String getPosNum() {
		return posNum;
	}
}
