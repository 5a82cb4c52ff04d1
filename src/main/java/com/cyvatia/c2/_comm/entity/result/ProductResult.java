/*
 * Wraps a list of products, and getList returns the stored list, or null when none was filled in.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.ProductBean;

import java.io.Serializable;
import java.util.List;

public class ProductResult implements Serializable {
	List<ProductBean> list;

	public List<ProductBean> getList() {
		return list;
	}
}
