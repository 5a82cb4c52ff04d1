/*
 * Generic activity shell: it inflates the shared base layout, binds views, and sets a back-icon
 * title with the app name. It then calls initData, which is empty here.
 */
package com.cyvatia.c2._comm;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;

public class ZBaseActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._activity_base);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.app_name_c2),null);
        initData();
    }

    @Override
    protected void initData() {

    }



}
