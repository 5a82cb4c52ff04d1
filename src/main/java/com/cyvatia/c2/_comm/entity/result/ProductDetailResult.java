/*
 * Groups the parts of a product detail response: the product, a post, the anchor or expert user,
 * an activity and the post score as a string.
 */
package com.cyvatia.c2._comm.entity.result;

import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;

import java.io.Serializable;

public class ProductDetailResult implements Serializable {
	ProductBean product;
	ProductBean posts;//话题（主播、专家话题）
	UserAnchorBean user;//主播专家
	ProductBean activity;//活动
	String postsScore;

	public ProductBean getProduct() {
		return product;
	}

	public ProductBean getPosts() {
		return posts;
	}

	public UserAnchorBean getUser() {
		return user;
	}

	/**
	 * posts is the only part with a setter, so callers can replace it after loading.
	 */
	public void setPosts(ProductBean posts) {
		this.posts = posts;
	}

	public ProductBean getActivity() {
		return activity;
	}

	public String getPostsScore() {
		return postsScore;
	}
}
