/*
 * Creates or refreshes a custom conversation in the IM kit's conversation service. The
 * conversation is keyed by an identity string and stamped with the given content and the current
 * time.
 */
package com.cyvatia.c2.contact.chat;

import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWCustomConversationUpdateModel;
import com.cyvatia.c2._comm.app.AppConfig;

import java.util.Date;

public class CustomConversationUpdater {
    /**
     * Holds the model from the most recent call. Each call replaces it, so the field is shared by
     * all callers.
     */
    private static YWCustomConversationUpdateModel updateModel;

    public static void updateCustomConversation(String identity, String content) {
        updateModel = new YWCustomConversationUpdateModel();
        updateModel.setIdentity(identity);
        updateModel.setContent(content);
        // Date().getTime() gives milliseconds since the epoch.
        updateModel.setLastestTime(new Date().getTime());
        // AppConfig must already hold an IM kit; a null kit throws NullPointerException here.
        IYWConversationService conversationService = AppConfig.getInstance().getIMKit().getConversationService();
        YWConversation conversation = conversationService.getCustomConversationByConversationId(identity);
        if (conversation != null) {
            conversation.getUnreadCount();
        }
        conversationService.updateOrCreateCustomConversation(updateModel);
    }
}
