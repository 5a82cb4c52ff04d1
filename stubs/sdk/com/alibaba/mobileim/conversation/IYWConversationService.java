package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWTribePushListener;

import java.util.List;

/**
 * Stand-in for the Alibaba IM SDK's conversation service: the signed-in user's conversations, held
 * in memory for as long as the process lives.
 */
public interface IYWConversationService {
    void addTribePushListener(IYWTribePushListener listener);

    void removeTribePushListener(IYWTribePushListener listener);

    /** The custom conversation with this identity; null if it was never created. */
    YWConversation getCustomConversationByConversationId(String identity);

    /** Creates the custom conversation of the model's identity if needed and sets its latest content. */
    void updateOrCreateCustomConversation(YWCustomConversationUpdateModel model);

    /** All conversations, the most recently updated first. */
    List<YWConversation> getConversationList();
}
