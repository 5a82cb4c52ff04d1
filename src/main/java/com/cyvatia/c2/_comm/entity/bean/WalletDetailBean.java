/*
 * Holds one wallet transaction as received: price, type, payType, order number, detail and add
 * time, all kept as plain strings and exposed read-only.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

public class WalletDetailBean implements Serializable {
	String price;
	String type;
	String payType;
	String orderNo;
	String detail;
	String addTime;

	public String getPrice() {
		return price;
	}

	public String getType() {
		return type;
	}

	public String getPayType() {
		return payType;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getDetail() {
		return detail;
	}

	public String getAddTime() {
		return addTime;
	}
}
