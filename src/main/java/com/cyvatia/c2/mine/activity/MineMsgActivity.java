/*
 * Acts as a message hub: six rows lead to a typed message list, the fans list, or a toast.
 * onCreate sets the layout, binds the click handlers through ButterKnife and sets the title;
 * initData does nothing. onClick chooses the destination and passes a "type" extra, which the
 * target activity reads from its intent.
 */
package com.cyvatia.c2.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.utils.ToastUtils;

public class MineMsgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_msg);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back,getString(R.string.app_name_c2),null);
        initData();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.layout_notify, R.id.layout_c2_activity, R.id.layout_praise, R.id.layout_discuss, R.id.layout_at, R.id.layout_new_fans})
    @Override
    public void onClick(View view) {
        // The base class handling runs first for every one of these rows, before any navigation.
        super.onClick(view);
        // Ids not listed here fall through the switch with no action.
        switch (view.getId()){
            case R.id.layout_notify:
                // The intent variable is declared in this first case and reused by later ones,
                // because switch cases share a single scope. Each case assigns it before use.
                Intent intent = new Intent(this,MineMsgListActivity.class);
                // MineMsgListActivity reads this extra with getStringExtra and compares it with
                // "1" to "4". A MsgType value that is not one of those strings leaves its title
                // unset.
                intent.putExtra("type",Constant.MsgType.notify);
                startActivity(intent);
                break;
            case R.id.layout_praise:
                intent = new Intent(this,MineMsgListActivity.class);
                intent.putExtra("type",Constant.MsgType.praise);
                startActivity(intent);
                break;
            case R.id.layout_discuss:
                intent = new Intent(this,MineMsgListActivity.class);
                intent.putExtra("type",Constant.MsgType.discuss);
                startActivity(intent);
                break;
            case R.id.layout_c2_activity:
                intent = new Intent(this,MineMsgListActivity.class);
                intent.putExtra("type",Constant.MsgType.c2Activity);
                startActivity(intent);
                break;
            case R.id.layout_at:
                // This row opens no screen; it only shows the warn_is_working toast.
                ToastUtils.showToast(R.string.warn_is_working);
                break;
            case R.id.layout_new_fans:
                // New fans go to UserFansActivity with a FansStyleType value instead of a message
                // type.
                intent = new Intent(this,UserFansActivity.class);
                intent.putExtra("type",Constant.FansStyleType.fans);
                startActivity(intent);
                break;
        }
    }
}
