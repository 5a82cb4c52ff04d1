/*
 * Shows a searchable list, built by an AnchorExpertHolder, for the role passed in the "role"
 * intent extra, and titles the screen according to that role. onCreate reads the role and sets the
 * title, then calls initData. initData creates the holder, runs an empty search to fill it and
 * inserts the holder's view into contentView. It also wires the search box so that clearing it or
 * emptying its text searches again.
 */
package com.cyvatia.c2.broadcast.activity;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.interfaces.EditTextListenerAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2.broadcast.viewholder.AnchorExpertHolder;

public class AnchorUserMoreActivity extends BaseActivity {

    @Bind(R.id.contentView)
    LinearLayout contentView;

    private EditText editSearch;

    private String role;
    private AnchorExpertHolder anchorExpertHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_search);
        ButterKnife.bind(this);

        initTitle(R.drawable.btn_back,"",null);

        // role must be read before initData runs, because the holder is constructed with it.
        role = getIntent().getStringExtra("role");
        // Each of the four known codes picks a fixed title; any other value leaves tvTitle as
        // initTitle set it, which is an empty string.
        if (role.equals("1")) {
            tvTitle.setText("专业主播");

        }else if(role.equals("0")){
            tvTitle.setText("个人主播");

        }else if(role.equals("2")){
            tvTitle.setText("专家");

        }else if(role.equals("3")){
            tvTitle.setText("机构");
        }
        initData();
    }

    @Override
    protected void initData() {
        editSearch = (EditText) findViewById(R.id.tv_title_search);
        setAutoHideInput(true);
        anchorExpertHolder = new AnchorExpertHolder(this,role);

        anchorExpertHolder.search("");
        // Index 1 places the holder's view after the first existing child of contentView, and
        // weight 1 makes it fill the remaining height.
        contentView.addView(anchorExpertHolder.getRootView(),1,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1.0f));
        initEditSearch(editSearch, new EditTextListenerAdapter() {
            @Override
            public void onCleared() {
                closeKeyboard(editSearch);
                // Searches with the trimmed current text of the box.
                anchorExpertHolder.search(editSearch.getText().toString().trim());
            }

            @Override
            public void onAfterTextChanged(Editable s) {
                if (StringUtils.isEmpty(editSearch.getText().toString())){  //搜索内容为空时，也需要刷新。
                    anchorExpertHolder.search("");
                }
            }
        });
    }
}
