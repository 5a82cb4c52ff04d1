package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * Stand-in for the Alibaba IM SDK's conversation list UI customisation base, bound to
 * PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT. The conversation list screen asks it whether to
 * hide its title bar and for the view shown while the list is empty.
 */
public abstract class IMConversationListUI extends BaseAdvice {

    public IMConversationListUI(Pointcut pointcut) {
        super(pointcut);
    }

    /** True hides the conversation list's title bar. */
    public boolean needHideTitleView(Fragment fragment) {
        return false;
    }

    /** The view shown while there are no conversations; null keeps the default one. */
    public View getCustomEmptyViewInConversationUI(Context context) {
        return null;
    }
}
