/*
 * Wraps a list of area entries from a response. The list is null until set, and the setter
 * replaces it as a whole.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.AreaListBean;

import java.io.Serializable;
import java.util.List;

public class AreaResult implements Serializable{
	private List<AreaListBean> list;

	public List<AreaListBean> getList() {
		return list;
	}

	public void setList(List<AreaListBean> list) {
		this.list = list;
	}
}
