/*
 * Wraps a list of community groups. The setter replaces the whole list, and getList returns the
 * stored reference, which is null until set.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.CommunityGroupBean;

import java.io.Serializable;
import java.util.List;

public class CommunityGroupResult implements Serializable{
	private List<CommunityGroupBean> list;

	public List<CommunityGroupBean> getList() {
		return list;
	}

	public void setList(List<CommunityGroupBean> list) {
		this.list = list;
	}
}
