/*
 * Wraps a list of membership cards together with num, both as received and null unless filled in.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.MemberShipBean;

import java.io.Serializable;
import java.util.List;

/*
 *  描述：会员卡管理的实体类
*/
public class MembershipResult implements Serializable {
	private String num;
    private List<MemberShipBean> list;

	public List<MemberShipBean> getList() {
		return list;
	}
	public String getNum() {
		return num;
	}
}
