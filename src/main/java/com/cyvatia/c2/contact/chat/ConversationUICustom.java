/*
 * Customizes the SDK conversation list: its title bar is hidden, and an empty list shows a
 * centered text prompt.
 */
package com.cyvatia.c2.contact.chat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;

public class ConversationUICustom extends IMConversationListUI {

    public ConversationUICustom(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * Returns true for every fragment, so the title is hidden wherever the list appears.
     */
    @Override
    public boolean needHideTitleView(Fragment fragment) {
        return true;
    }

    @Override
    public View getCustomEmptyViewInConversationUI(Context context) {
        // Builds a new TextView on each call. The one-argument setTextSize below is measured in
        // scaled pixels.
        TextView emptyView = new TextView(context);
        emptyView.setText("还没有会话哦，快去找人聊聊吧!");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(18f);
        return emptyView;
    }
}
