/*
 * Wraps a list of calendar entries from a response, and getList returns null when no list was
 * filled in.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.CalendarBean;

import java.io.Serializable;
import java.util.List;

public class CalendarResult implements Serializable {
	List<CalendarBean> list;

	public List<CalendarBean> getList() {
		return list;
	}
}
