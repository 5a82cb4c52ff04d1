/*
 * Hosts the store screen inside a generic layout. It sets the title, then builds a MainStoreHolder
 * and inserts that holder's root view into contentView. All of the store content comes from the
 * holder; this activity only supplies the container and the title.
 */
package com.cyvatia.c2.commodity.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2.home.viewholder.MainStoreHolder;

/**
 * Description:商城
 */
public class StoreHomeActivity extends BaseActivity {
    @Bind(R.id.contentView)
    LinearLayout contentView;

    private MainStoreHolder mainStoreHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "商城", null);

        initData();
    }

    @Override
    protected void initData() {
        mainStoreHolder = new MainStoreHolder(StoreHomeActivity.this);
        mainStoreHolder.init();
        // Index 1 requires contentView to already hold at least one child, or addView throws.
        // Weight 1 with MATCH_PARENT makes the store view fill the height the other children leave
        // free.
        contentView.addView(mainStoreHolder.getRootView(), 1, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }


}
