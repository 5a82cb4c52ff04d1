/*
 * Lets the user set a new password, using the mobile and code extras from the launching intent.
 * The checkbox switches both password fields between plain and masked text. The confirm button
 * validates the input locally before sending the mobile, password and code to the server. A
 * successful reset shows a toast and closes the screen, and the progress indicator is closed in
 * the request's onFinish callback.
 */
package com.cyvatia.c2._comm.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;

public class ResetPwdActivity extends BaseActivity {
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_confirm)
    EditText editconfirm;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Both come from the launching intent and are passed unchanged to forgetPwd; they are not
     * checked here.
     */
    private String mobile;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_reset_pwd);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_reset_pwd), null);
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows plain text in both fields and unchecked masks them, so the two
                // fields always switch together.
                if (isChecked) {
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    editconfirm.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    editPwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    editconfirm.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // Checks run in order and stop at the first failure: empty, then the isValidPassword
        // format, then a match with the trimmed confirm field. For example, "abc123 " and "abc123"
        // match after trimming.
        String pwd = editPwd.getText().toString().trim();
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showToast("请填入密码");
            return;
        }

        if (!StringUtils.isValidPassword(pwd)) {
            ToastUtils.showToast(getString(R.string.warn_pwd_format) + "，请检查");
            return;
        }

        if (!pwd.equals(editconfirm.getText().toString().trim())) {
            ToastUtils.showToast("新旧密码不一致，请检查");
            return;
        }

        showProgress("正在提交请求");
        // The trimmed password is sent, so it matches the value that was validated.
        ClientApi.forgetPwd(mobile, pwd, code, new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showToast("重置密码成功，请重新登陆");
                finish();
            }

            // Progress is closed in onFinish rather than in onSuccess, so closing it does not
            // depend on the success path. super.onFinish keeps the adapter's own finish handling.
            @Override
            public void onFinish() {
                super.onFinish();
                closeProgress();
            }
        });
    }
}
