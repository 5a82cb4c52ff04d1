/*
 * Pairs a list of evaluations with an isEval flag kept as a string.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.EvaluateBean;

import java.io.Serializable;
import java.util.List;

public class EvaluateResult implements Serializable {
	private String isEval;
	private List<EvaluateBean> list;

	public String getIsEval() {
		return isEval;
	}

	public void setIsEval(String isEval) {
		this.isEval = isEval;
	}

	public List<EvaluateBean> getList() {
		return list;
	}

	public void setList(List<EvaluateBean> list) {
		this.list = list;
	}


	/**
	 * Only the string "1" counts as true, and null or any other value reads as false. getIsEval
	 * still returns the raw string.
	 */
	public boolean isEval() {
		return isEval != null && isEval.equals("1");
	}
}
