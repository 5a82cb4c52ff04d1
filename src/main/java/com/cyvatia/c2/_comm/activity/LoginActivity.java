/*
 * Either starts the app session or, when opened with the fromSwitch extra, acts as a dismissible
 * login screen. Credentials are checked for emptiness and mobile format and then sent through
 * AccountManager. On success the user goes to WelcomeActivity or MainHomeActivity, depending on
 * the stored app version code. Without fromSwitch, saved credentials fill the form and back must
 * be pressed twice within two seconds to log out and exit the app. With fromSwitch, the left icon
 * and back just finish.
 */
package com.cyvatia.c2._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.interfaces.callback.SimpleTextWatcher;
import com.cyvatia.c2._comm.utils.AccountManager;
import com.cyvatia.c2._comm.utils.AppManager;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;

public class LoginActivity extends BaseActivity{
    @Bind(R.id.edit_user)
    EditText editUser;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.btn_login)
    TextView btnLogin;
    @Bind(R.id.iv_left)
    ImageView ivLeft;

    private String name;
    private String pwd;
    /**
     * True when launched with fromSwitch; it decides the prefill, the left icon's visibility and
     * the back behaviour.
     */
    private boolean fromSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintManager.setStatusBarTintResource(R.color.transparency);
        setContentView(R.layout.activity_comm_login);
        ButterKnife.bind(this);
        fromSwitch = getIntent().getBooleanExtra("fromSwitch", false);

        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);

        // In the normal case the stored user name and password fill the inputs; the switch case
        // leaves them empty and shows a back icon instead.
        if (!fromSwitch){
            editUser.setText(AppPrefs.getUserName());
            editPwd.setText(AppPrefs.getPwd());
        }else {
            ivLeft.setVisibility(View.VISIBLE);
            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        editUser.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the user name also clears the password, so a prefilled password is not
                // left in place for another account.
                if (editUser.getText().toString().trim().equals("")){
                    editPwd.setText("");
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent; fromSwitch was read in onCreate and is not read again here.
        setIntent(intent);
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_register})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_login:
                name = editUser.getText().toString().trim();
                pwd = editPwd.getText().toString().trim();

                // Checks run in order: empty name, empty password, then mobile format. The first
                // failure shows a toast and stops.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                if (!StringUtils.isMobileNumber(name)){
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                showProgress(getString(R.string.warn_login));
                AccountManager.getInstance().loginWithCredentials(name, pwd,new ResultExtraActionAdapter<LoginResult>(){
                    @Override
                    public void onSuccess(BaseResponse<LoginResult> response) {
                        nextMainOrWelcome();
                    }

                    @Override
                    public void onError(Throwable throwable, String errorMsg) {
                    }

                    @Override
                    public void onFinish() {
                        closeProgress();
                    }
                });

                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this,GetCodeActivity.class));

                break;
            case R.id.tv_register:
                startActivity(new Intent(this,RegisterActivity.class));

                break;
        }
    }

    private void nextMainOrWelcome(){
        boolean showWelcome = false;

        // Welcome is shown when no version is stored (0) or the stored one is older than
        // AppConfig.versionCode. For example, stored 3 with current 4 shows it, while stored 4
        // goes straight to the home screen.
        if (AppPrefs.getAppVersionCode() == 0 || AppPrefs.getAppVersionCode() < AppConfig.versionCode)
            showWelcome = true;

        if (showWelcome) {
            startActivity(new Intent(this, WelcomeActivity.class));
        } else {
            startActivity(new Intent(this, MainHomeActivity.class));
        }
        // Login is finished so that pressing back from the next screen does not return here.
        finish();
    }

    /**
     * Time of the last first back press, used for the two-second exit window.
     */
    private long startTime;

    @Override
    public void onBackPressed() {
        if (!fromSwitch){
            // startTime starts at 0, so the first press always falls outside the window. A second
            // press at t+1500 ms exits, while one at t+2500 ms just restarts the window.
            if (System.currentTimeMillis()-startTime<2000){
                AccountManager.getInstance().logout();
                AppManager.getInstance().exitApp();
            }else{
                ToastUtils.showToast("再按一次退出");
                startTime = System.currentTimeMillis();
            }
        }else
            finish();
    }
}
