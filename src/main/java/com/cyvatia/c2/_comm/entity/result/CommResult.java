/*
 * Bundles single ids that a response may return: token, client, record and product. Each is a
 * string that stays null when absent.
 */
package com.cyvatia.c2._comm.entity.result;

import java.io.Serializable;

public class CommResult implements Serializable {
	String tokenId;
	String clientId;
	String recordId;
	String productId;

	public String getTokenId() {
		return tokenId;
	}

	public String getClientId() {
		return clientId;
	}

	public String getRecordId() {
		return recordId;
	}

	public String getProductId() {
		return productId;
	}
}
