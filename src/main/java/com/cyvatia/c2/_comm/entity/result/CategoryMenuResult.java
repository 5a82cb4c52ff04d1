/*
 * Wraps a list of category menu entries, and getList returns the stored list as is, or null when
 * none was filled in.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.CategoryMenuBean;

import java.io.Serializable;
import java.util.List;

public class CategoryMenuResult implements Serializable {
	List<CategoryMenuBean> list;

	public List<CategoryMenuBean> getList() {
		return list;
	}
}
