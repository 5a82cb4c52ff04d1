/*
 * Holds sign-up totals: price and score as strings, and the user count as an int that reads 0 when
 * absent.
 */
package com.cyvatia.c2._comm.entity.result;

import java.io.Serializable;

public class SignUpResult implements Serializable{
	String totalPrice;
	String totalScore;
	int totalUser;

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public int getTotalUser() {
		return totalUser;
	}
}
