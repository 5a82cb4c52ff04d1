package com.alibaba.mobileim;

import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

import java.util.List;

/**
 * Stand-in for the Alibaba IM SDK's listener for messages pushed to a tribe (group). Pushes come
 * from the IM server, which the stand-in doesn't have, so it is registered but never called.
 */
public interface IYWTribePushListener {
    void onPushMessage(YWTribe tribe, List<YWMessage> messages);
}
