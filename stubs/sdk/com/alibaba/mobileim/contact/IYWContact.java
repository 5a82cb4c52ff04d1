package com.alibaba.mobileim.contact;

/**
 * Stand-in for the Alibaba IM SDK's contact profile.
 */
public interface IYWContact {
    String getUserId();

    String getAppKey();

    String getShowName();

    /** A picture URL, or a drawable resource id written as text. */
    String getAvatarPath();
}
