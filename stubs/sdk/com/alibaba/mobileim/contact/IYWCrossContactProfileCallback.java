package com.alibaba.mobileim.contact;

import android.content.Intent;

import com.alibaba.mobileim.lib.model.contact.Contact;

/**
 * Stand-in for the Alibaba IM SDK's callback through which the app supplies profiles of users the
 * IM doesn't know (e.g. a customer-service account).
 */
public interface IYWCrossContactProfileCallback {
    /** The profile to show for the user; null when the app has none. */
    IYWContact onFetchContactInfo(String userId, String appKey);

    /** The screen to open for the user's profile; null for none. */
    Intent onShowProfileActivity(String userId, String appKey);

    /** Lets the app fill in a stored contact's details. */
    void updateContactInfo(Contact contact);
}
