/*
 * Gathers the fields of a post to publish: title, content, images, the parent type and its id,
 * show status, age type and an optional target user id. It is a plain mutable holder, and nothing
 * is checked or defaulted, so unset fields stay null.
 */
package com.cyvatia.c2._comm.entity.request;

import java.io.Serializable;

public class PublishPostRequest implements Serializable {
	String title;
	String content;
	/**
	 * Images are held as one string, not a list, and whatever format callers use to pack them is
	 * kept as is.
	 */
	String images;
	String parentType;
	String parentTypeId;
	String showStatus;
	String ageType;
	String toUserId;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getShowStatus() {
		return showStatus;
	}

	public void setShowStatus(String showStatus) {
		this.showStatus = showStatus;
	}

	public String getParentType() {
		return parentType;
	}

	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	public void setParentTypeId(String parentTypeId) {
		this.parentTypeId = parentTypeId;
	}

	public String getParentTypeId() {
		return parentTypeId;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}

	public String getToUserId() {
		return toUserId;
	}

	public void setAgeType(String ageType) {
		this.ageType = ageType;
	}

	public String getAgeType() {
		return ageType;
	}
}
