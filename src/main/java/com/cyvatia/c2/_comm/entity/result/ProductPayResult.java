/*
 * Holds the payment data that a pay request returns: a WxPayEntity plus the aliString and ylString
 * values. Each is read-only and null when absent.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.WxPayEntity;

import java.io.Serializable;

public class ProductPayResult implements Serializable {
	private WxPayEntity wxPrams;
	private String aliString;
	private String ylString;

	public WxPayEntity getWxPrams() {
		return wxPrams;
	}

	public String getAliString() {
		return aliString;
	}

	public String getYlString() {
		return ylString;
	}
}
