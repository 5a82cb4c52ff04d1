/*
 * Wraps a list of orders, and getList returns the stored list, or null when none was filled in.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.OrderBean;

import java.io.Serializable;
import java.util.List;

public class OrderResult implements Serializable {
	List<OrderBean> list;

	public List<OrderBean> getList() {
		return list;
	}
}
