/*
 * Shows a list of goods for one category given by the intent's type. onCreate picks the title text
 * for types "3", "2" and "5" and sets no title for any other value. initData then mounts a
 * GoodsListHolder built with that type beneath the container's first child.
 */
package com.cyvatia.c2.commodity.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2.commodity.viewholder.GoodsListHolder;

public class GoodsMoreActivity extends BaseActivity {
    @Bind(R.id.contentView)
    LinearLayout contentView;
    private GoodsListHolder goodsListHolder;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // The null checks let a missing type fall through every branch rather than throw.
        if(type!=null&&type.equals("3")){
            initTitle(R.drawable.btn_back, "星星微店", null);
        }else if(type!=null&&type.equals("2")){
            initTitle(R.drawable.btn_back, "购买活动券", null);
        }else if(type!=null&&type.equals("5")){
            initTitle(R.drawable.btn_back, "积分商城", null);
        }
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        goodsListHolder = new GoodsListHolder(this, type);
        goodsListHolder.init();
        // Index 1 needs an existing first child in the container; weight 1 lets the list fill the
        // remaining height.
        contentView.addView(goodsListHolder.getRootView(), 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

    }
}
