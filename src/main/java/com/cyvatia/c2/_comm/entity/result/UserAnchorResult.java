/*
 * Wraps a list of UserAnchorBean entries, so list lookups such as contains match by each bean's
 * resolved user id.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;

import java.io.Serializable;
import java.util.List;

public class UserAnchorResult implements Serializable {
	List<UserAnchorBean> list;

	public List<UserAnchorBean> getList() {
		return list;
	}
}
