/*
 * Hosts a MineQuestionHolder in the shared activity_comm layout under a fixed title. onCreate sets
 * the layout and binds views before initData, which builds the holder, calls its init, and inserts
 * its root view.
 */
package com.cyvatia.c2.mine.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2.mine.viewholder.MineQuestionHolder;

public class MineQuestionActivity extends BaseActivity {
    @Bind(R.id.contentView)
    LinearLayout contentView;

    private MineQuestionHolder mineQuestionHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back,getString(R.string.title_mine_question),null);
        initData();
    }
    @Override
    protected void initData() {
        setAutoHideInput(true);
        mineQuestionHolder = new MineQuestionHolder(this);
        mineQuestionHolder.init();
        // Index 1 places the view after contentView's first child, and weight 1 fills the
        // remaining height. addView throws if contentView has no child yet.
        contentView.addView(mineQuestionHolder.getRootView(),1,new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,1f));
    }
}
