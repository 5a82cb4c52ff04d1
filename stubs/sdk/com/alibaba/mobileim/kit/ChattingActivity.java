package com.alibaba.mobileim.kit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

/**
 * Part of the Alibaba IM SDK stand-in: the placeholder one-to-one (or tribe) chat screen, built in
 * code. The partner's name comes from the contact service (a friend, or the app's cross-contact
 * callback), a tribe's from the tribe service.
 * Sent texts are kept in the conversation in memory; with no IM server nothing is delivered and no
 * reply comes.
 */
public class ChattingActivity extends Activity {
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_APP_KEY = "appKey";
    private static final String EXTRA_TARGET_ID = "targetId";
    private static final String EXTRA_TARGET_APP_KEY = "targetAppKey";
    /** A tribe's chat goes under this prefix and the tribe id, apart from users' chats. */
    private static final String TRIBE_PREFIX = "tribe:";

    private String userId;
    private ConversationServiceImpl conversationService;
    private YWConversation chat;
    private ArrayAdapter<String> adapter;

    public static Intent createIntent(Context context, String userId, String appKey, String targetId, String targetAppKey) {
        Intent intent = new Intent(context, ChattingActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_APP_KEY, appKey);
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        intent.putExtra(EXTRA_TARGET_APP_KEY, targetAppKey);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** The chat of a tribe: its messages are kept in a conversation of their own, named after the tribe. */
    public static Intent createTribeIntent(Context context, String userId, String appKey, long tribeId) {
        return createIntent(context, userId, appKey, TRIBE_PREFIX + tribeId, appKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userId = intent.getStringExtra(EXTRA_USER_ID);
        String targetId = intent.getStringExtra(EXTRA_TARGET_ID);
        YWIMKit kit = YWAPI.getIMKitInstance(userId, intent.getStringExtra(EXTRA_APP_KEY));
        String name;
        if (targetId != null && targetId.startsWith(TRIBE_PREFIX)) {
            String tribeId = targetId.substring(TRIBE_PREFIX.length());
            YWTribe tribe = kit.getTribeService().getTribe(Long.parseLong(tribeId));
            name = tribe != null && tribe.getTribeName() != null ? tribe.getTribeName() : tribeId;
        } else {
            IYWContact profile = kit.getContactService().getContactProfileInfo(targetId, intent.getStringExtra(EXTRA_TARGET_APP_KEY));
            name = profile != null && profile.getShowName() != null ? profile.getShowName() : targetId;
        }
        conversationService = (ConversationServiceImpl) kit.getConversationService();
        chat = conversationService.getChat(targetId, name);
        chat.markRead();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout titleBar = Screens.titleBar(this, name);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setGravity(Gravity.CENTER);
        back.setPadding(Screens.dp(this, 12), 0, Screens.dp(this, 12), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.addView(back, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        root.addView(titleBar);

        ListView messages = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        messages.setAdapter(adapter);
        root.addView(messages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputRow = new LinearLayout(this);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        final EditText input = new EditText(this);
        input.setHint("输入消息");
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() == 0) {
                    return;
                }
                conversationService.sendText(chat, userId, text);
                input.setText("");
                showMessages();
            }
        });
        inputRow.addView(send, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(inputRow);

        setContentView(root);
        showMessages();
    }

    private void showMessages() {
        adapter.clear();
        for (YWMessage message : chat.getMessages()) {
            boolean mine = message.getAuthorUserId() == null ? userId == null : message.getAuthorUserId().equals(userId);
            adapter.add((mine ? "我：" : chat.getShowName() + "：") + message.getContent());
        }
    }
}
