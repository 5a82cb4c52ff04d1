/*
 * Wraps the banner list from a response. The list has only a getter and stays null if never
 * filled.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.BannerBean;

import java.io.Serializable;
import java.util.List;

public class BannerResult implements Serializable {
	private List<BannerBean> list;

	public List<BannerBean> getList() {
		return list;
	}
}
