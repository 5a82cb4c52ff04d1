/*
 * Wraps one page of goods together with num, both kept as received. num stays a string and is not
 * parsed.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.GoodsBean;

import java.io.Serializable;
import java.util.List;

public class GoodsResult implements Serializable {
	private List<GoodsBean> list;
	private String num;

	public List<GoodsBean> getList() {
		return list;
	}

	public String getNum() {
		return num;
	}
}
