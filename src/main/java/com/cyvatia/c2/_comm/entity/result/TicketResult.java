/*
 * Wraps a list of tickets together with num as a string. Both are returned as received, and null
 * when absent.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.TicketBean;

import java.io.Serializable;
import java.util.List;

public class TicketResult implements Serializable {
	private String num;
	private List<TicketBean> list;

	public List<TicketBean> getList() {
		return list;
	}

	public String getNum() {
		return num;
	}
}
