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
import com.alibaba.mobileim.contact.IYWContact;

/**
 * Part of the Alibaba IM SDK stand-in: the placeholder contact list screen of one account. It
 * lists the friends held in memory (refreshed on resume); tapping one opens the chat with him.
 */
public class ContactsFragment extends Fragment {
    private static final String ARG_USER_ID = "userId";
    private static final String ARG_APP_KEY = "appKey";

    private YWIMKit kit;
    private ArrayAdapter<IYWContact> adapter;

    public static ContactsFragment newInstance(String userId, String appKey) {
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        args.putString(ARG_APP_KEY, appKey);
        ContactsFragment fragment = new ContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        kit = YWAPI.getIMKitInstance(getArguments().getString(ARG_USER_ID), getArguments().getString(ARG_APP_KEY));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(Screens.titleBar(context, "联系人"));
        root.addView(Screens.titleShadow(context));
        FrameLayout body = new FrameLayout(context);
        ListView list = new ListView(context);
        View empty = Screens.hint(context, "暂无联系人");
        body.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        body.addView(empty, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        list.setEmptyView(empty);
        root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        adapter = new ArrayAdapter<IYWContact>(context, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                IYWContact contact = getItem(position);
                String name = contact.getShowName();
                ((TextView) row.findViewById(android.R.id.text1)).setText(name == null ? contact.getUserId() : name);
                ((TextView) row.findViewById(android.R.id.text2)).setText(contact.getUserId());
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IYWContact contact = adapter.getItem(position);
                startActivity(kit.getChattingActivityIntent(contact.getUserId(), contact.getAppKey()));
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(kit.getContactService().getContactsFromCache());
        }
    }
}
