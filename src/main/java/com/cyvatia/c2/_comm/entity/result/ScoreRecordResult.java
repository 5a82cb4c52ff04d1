/*
 * Wraps a list of score records together with num as a string. Both are read-only and null when
 * absent.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.ScoreRecordListBean;

import java.io.Serializable;
import java.util.List;

public class ScoreRecordResult implements Serializable {
	private List<ScoreRecordListBean> list;
	private String num;

	public List<ScoreRecordListBean> getList() {
		return list;
	}

	public String getNum() {
		return num;
	}
}
