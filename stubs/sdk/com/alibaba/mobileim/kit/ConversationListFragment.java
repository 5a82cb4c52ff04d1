package com.alibaba.mobileim.kit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.alibaba.mobileim.conversation.YWConversation;

/**
 * Part of the Alibaba IM SDK stand-in: the placeholder conversation list screen of one account.
 * It lists the conversations held in memory (refreshed on resume); the customisation bound to
 * CONVERSATION_FRAGMENT_UI_POINTCUT may hide the title bar and supply the empty view. Tapping a
 * conversation marks it read; a one-to-one chat also opens.
 */
public class ConversationListFragment extends Fragment {
    private static final String ARG_USER_ID = "userId";
    private static final String ARG_APP_KEY = "appKey";

    private YWIMKit kit;
    private String appKey;
    private ArrayAdapter<YWConversation> adapter;

    public static ConversationListFragment newInstance(String userId, String appKey) {
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        args.putString(ARG_APP_KEY, appKey);
        ConversationListFragment fragment = new ConversationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        appKey = getArguments().getString(ARG_APP_KEY);
        kit = YWAPI.getIMKitInstance(getArguments().getString(ARG_USER_ID), appKey);
        IMConversationListUI ui = AdviceBinder.createAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, IMConversationListUI.class);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (ui == null || !ui.needHideTitleView(this)) {
            root.addView(Screens.titleBar(context, "消息"));
            root.addView(Screens.titleShadow(context));
        }
        FrameLayout body = new FrameLayout(context);
        ListView list = new ListView(context);
        View empty = ui == null ? null : ui.getCustomEmptyViewInConversationUI(context);
        if (empty == null) {
            empty = Screens.hint(context, "暂无会话");
        }
        body.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        body.addView(empty, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        list.setEmptyView(empty);
        root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        adapter = new ArrayAdapter<YWConversation>(context, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                YWConversation conversation = getItem(position);
                int unread = conversation.getUnreadCount();
                ((TextView) row.findViewById(android.R.id.text1)).setText(
                        conversation.getShowName() + (unread > 0 ? " (" + unread + ")" : ""));
                String content = conversation.getLatestContent();
                ((TextView) row.findViewById(android.R.id.text2)).setText(content == null ? "" : content);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YWConversation conversation = adapter.getItem(position);
                conversation.markRead();
                if (!conversation.isCustomConversation()) {
                    startActivity(kit.getChattingActivityIntent(conversation.getConversationId(), appKey));
                }
                refresh();
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        adapter.addAll(kit.getConversationService().getConversationList());
    }
}
