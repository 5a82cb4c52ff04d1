/*
 * Wraps a list of membership types, and getList returns the stored list, or null when none was
 * filled in.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.MemberShipTypeBean;

import java.io.Serializable;
import java.util.List;

public class MembershipTypeResult implements Serializable {
	private List<MemberShipTypeBean> list;

	public List<MemberShipTypeBean> getList() {
		return list;
	}
}
