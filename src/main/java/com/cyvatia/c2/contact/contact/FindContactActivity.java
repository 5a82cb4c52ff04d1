/*
 * onCreate binds the layout and calls initData, which either hands off at once to a user's home
 * page for an id from the intent or leaves the screen ready for a mobile search. A search trims
 * the input, rejects anything StringUtils does not accept as a mobile number, hides the keyboard
 * and shows progress, then asks ClientApi for the user. A missing user or id shows a toast;
 * otherwise openUser starts the home page. onFinish closes the progress.
 */
package com.cyvatia.c2.contact.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.UserInfoBean;
import com.cyvatia.c2._comm.entity.result.UserInfoResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2.publish.activity.UserHomeZoonActivity;

/**
 * 添加好友：finds a user by mobile number and opens his home page, where he can be chatted with.
 * A scanned personal QR code hands the user id as "searchUserId", which opens that page at once.
 */
public class FindContactActivity extends BaseActivity {

    @Bind(R.id.edit_mobile)
    EditText editMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_find);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "添加好友", null);
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        String searchUserId = getIntent().getStringExtra("searchUserId");
        // With an id there is nothing to search: the user's page is opened in place of this one.
        if (!StringUtils.isEmpty(searchUserId)) {
            openUser(searchUserId);
            // Finishing after startActivity means Back from the user page skips this empty search
            // screen.
            finish();
        }
    }

    @OnClick(R.id.btn_search)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_search:
                // The input is trimmed, so spaces around the number do not fail the check.
                String mobile = editMobile.getText().toString().trim();
                if (!StringUtils.isMobileNumber(mobile)) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                closeKeyboard(editMobile);
                showProgress();
                ClientApi.getUserByMobile(mobile, new ResultExtraActionAdapter<UserInfoResult>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoResult> response) {
                        // Null data and a null user both end up here as user == null.
                        UserInfoBean user = response.getData() == null ? null : response.getData().getUser();
                        if (user == null || StringUtils.isEmpty(user.getId())) {
                            ToastUtils.showToast("该用户不存在");
                            return;
                        }
                        // This screen stays open, so Back returns to the search with the number
                        // still typed.
                        openUser(user.getId());
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                    }

                    @Override
                    public void onFinish() {
                        closeProgress();
                    }
                });
                break;
        }
    }

    /**
     * The user's home page; it loads the profile itself from the id.
     */
    private void openUser(String userId) {
        Intent intent = new Intent(this, UserHomeZoonActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }
}
