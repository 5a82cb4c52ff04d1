/*
 * Shows one category of messages. The "type" extra picks the title and is passed to a
 * MineMsgListHolder, whose root view is inserted into the shared content layout. onCreate must
 * read the extra before initData, because both the title choice and the holder use it.
 */
package com.cyvatia.c2.mine.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2.mine.viewholder.MineMsgListHolder;

public class MineMsgListActivity extends BaseActivity {

    @Bind(R.id.contentView)
    LinearLayout contentView;

    /**
     * The "1" default is overwritten in onCreate and becomes null when the intent has no extra. In
     * that case no title is set and null reaches the holder.
     */
    private String type = "1";

    private MineMsgListHolder msgListHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back,"",null);
        type = getIntent().getStringExtra("type");
        initData();
    }

    @Override
    protected void initData() {
        // "1" gives 通知, "2" 点赞, "3" 评论, "4" 活动消息; any other value keeps the empty title from
        // initTitle.
        if(type != null){
            if(type.equals("1")){
                tvTitle.setText("通知");
            }
            else if(type.equals("2")){
                tvTitle.setText("点赞");
            }
            else if(type.equals("3")){
                tvTitle.setText("评论");
            }
            else if(type.equals("4")){
                tvTitle.setText("活动消息");
            }
        }
        setAutoHideInput(true);
        msgListHolder = new MineMsgListHolder(this,type);
        msgListHolder.init();
        // Index 1 puts the holder's view after contentView's first child, and weight 1 makes it
        // fill the remaining height. addView throws if contentView has no children yet.
        contentView.addView(msgListHolder.getRootView(),1,new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,1f));
    }
}
