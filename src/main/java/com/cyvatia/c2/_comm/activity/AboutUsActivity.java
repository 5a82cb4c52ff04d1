/*
 * Shows the about-us layout under a back-icon title bar. initData is empty, so the screen loads
 * nothing beyond the layout itself.
 */
package com.cyvatia.c2._comm.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "关于我们" ,null);
        initData();
    }

    @Override
    protected void initData() {

    }
}
