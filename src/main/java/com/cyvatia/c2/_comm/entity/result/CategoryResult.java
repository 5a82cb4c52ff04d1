/*
 * Wraps a list of category entries. The list is read-only here and is null if never filled in.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.CategoryBean;

import java.io.Serializable;
import java.util.List;

public class CategoryResult implements Serializable {
	List<CategoryBean> list;

	public List<CategoryBean> getList() {
		return list;
	}
}
