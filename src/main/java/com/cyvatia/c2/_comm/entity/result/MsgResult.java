/*
 * Wraps a list of messages with num, which is kept as a string. The getters return both as
 * received, and null when absent.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.MsgBean;

import java.io.Serializable;
import java.util.List;

/*
 *  描述：消息的实体类
*/
public class MsgResult implements Serializable {
	private String num;
    private List<MsgBean> list;

	public List<MsgBean> getList() {
		return list;
	}

	public String getNum() {
		return num;
	}
}
