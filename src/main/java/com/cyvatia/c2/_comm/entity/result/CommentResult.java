/*
 * Wraps a list of comments from a response, and getList returns null when no list was filled in.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.CommentBean;

import java.io.Serializable;
import java.util.List;

public class CommentResult implements Serializable {
	List<CommentBean> list;

	public List<CommentBean> getList() {
		return list;
	}
}
