package com.alibaba.mobileim.utility;

/**
 * Stand-in for the Alibaba IM SDK's emoticon cache, handed to IMNotification.getNotificationTips.
 * The placeholder IM has no emoticons, so it holds nothing.
 */
public class IMSmilyCache {
}
