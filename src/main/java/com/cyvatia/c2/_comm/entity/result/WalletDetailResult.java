/*
 * Holds a wallet summary, with account, integral and volumeNum as strings, plus the list of
 * WalletDetailBean transactions. All are read-only and null when absent.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.WalletDetailBean;

import java.io.Serializable;
import java.util.List;

public class WalletDetailResult implements Serializable {
	String account;
	String integral;
	String volumeNum;
	private List<WalletDetailBean> list;

	public String getAccount() {
		return account;
	}

	public String getIntegral() {
		return integral;
	}

	public String getVolumeNum() {
		return volumeNum;
	}

	public List<WalletDetailBean> getList() {
		return list;
	}
}
