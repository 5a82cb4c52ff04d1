/*
 * Wraps a single goods entity from a detail response, and getEntity returns null if none was
 * filled in.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.GoodsBean;

import java.io.Serializable;

public class GoodsDetailResult implements Serializable {
	GoodsBean entity;

	public GoodsBean getEntity() {
		return entity;
	}
}
