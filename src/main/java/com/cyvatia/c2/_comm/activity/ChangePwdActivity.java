/*
 * Changes the account password. onCreate inflates the layout and binds the fields, then initData
 * attaches a show/hide toggle to each of the three inputs. The confirm click checks the input in a
 * fixed order and calls ClientApi.updatePwd only when every check passes. On success the account
 * is reset through relogin, LoginActivity is started and AppManager.finishAll is called. onFinish
 * closes the progress dialog that was opened before the request.
 */
package com.cyvatia.c2._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.AccountManager;
import com.cyvatia.c2._comm.utils.AppManager;
import com.cyvatia.c2._comm.utils.DateUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;

public class ChangePwdActivity extends BaseActivity {

    //原密码
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    /**
     * Toggle icon for the original password; initData pairs it with editPwd.
     */
    @Bind(R.id.visible_old_img)
    ImageView visibleOldImg;
    //新密码
    @Bind(R.id.edit_pwd_new)
    EditText editPwdNew;
    //新密码显示隐藏
    @Bind(R.id.visible_new_img)
    ImageView visibleNewImg;
    //确认新密码
    @Bind(R.id.edit_confirm)
    EditText editConfirm;
    //确认新密码显示隐藏
    @Bind(R.id.visible_confirm_img)
    ImageView visibleConfirmImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_change_pwd);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "修改密码", null);
        initData();
    }

    @Override
    protected void initData() {
        DateUtils.setupPasswordToggle(editPwd, visibleOldImg);
        DateUtils.setupPasswordToggle(editPwdNew, visibleNewImg);
        DateUtils.setupPasswordToggle(editConfirm, visibleConfirmImg);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        String old = editPwd.getText().toString();
        String password = editPwdNew.getText().toString();
        String confirmPassword = editConfirm.getText().toString();
        // The checks stop at the first failure, so only one toast shows. The order is: empty old,
        // empty new, empty confirm, mismatch, then format.
        if (StringUtils.isEmpty(old)) {
            ToastUtils.showToast("请输入原密码");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入新密码");
            return;
        }
        if (StringUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToast("请确认新密码");
            return;
        }
        // The mismatch check runs before the format check. For example, "abc123" against "abc124"
        // reports the mismatch even though both strings may pass the format check.
        if (!password.equals(confirmPassword)) {
            ToastUtils.showToast("新密码与确认密码不一致");
            return;
        }
        // At this point confirmPassword already equals password, so its check repeats the one on
        // the new password.
        if (StringUtils.isValidPassword(old) && StringUtils.isValidPassword(password) && StringUtils.isValidPassword(confirmPassword)) {
            showProgress("正在修改密码");
            ClientApi.updatePwd(old, password, new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                @Override
                public void onSuccess(BaseResponse<CommResult> result) {
                    ToastUtils.showToast("修改密码成功，请重新登录");
                    AccountManager.getInstance().relogin();
                    startActivity(new Intent(ChangePwdActivity.this, LoginActivity.class));
                    AppManager.getInstance().finishAll();
                }

                @Override
                public void onFinish() {
                    // The dialog is closed here rather than in onSuccess. super.onFinish keeps the
                    // adapter's own finish handling.
                    super.onFinish();
                    closeProgress();
                }
            });
        } else {
            ToastUtils.showToast("密码只能是6-12位字母或数字");
        }
    }
}
