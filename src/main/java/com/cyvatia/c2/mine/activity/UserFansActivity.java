/*
 * Shows either the followed-users list or the fans list, chosen by the "type" intent extra: "2"
 * gives the follows title and any other value the fans title. The list itself is built by a
 * UserFansHolder, which receives the same type and whose root view is inserted into the shared
 * activity_comm layout.
 */
package com.cyvatia.c2.mine.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2.mine.viewholder.UserFansHolder;

/**
 * @Description 我的粉丝我的关注
 */

public class UserFansActivity extends BaseActivity {
    @Bind(R.id.contentView)
    LinearLayout contentView;

    private UserFansHolder userFansHolder;
    private String type;//2.我的关注 其它.我的粉丝

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        if (type.equals("2")) {
            initTitle(R.drawable.btn_back, "我的关注", null);
        } else {
            initTitle(R.drawable.btn_back, "我的粉丝", null);
        }
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        userFansHolder = new UserFansHolder(this, type, "");
        userFansHolder.init();
        // Inserted at child index 1 with weight 1, so it sits after the layout's first child and
        // fills the remaining height.
        contentView.addView(userFansHolder.getRootView(), 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

}
