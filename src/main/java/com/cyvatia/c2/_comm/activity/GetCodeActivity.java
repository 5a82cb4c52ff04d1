/*
 * Validates a phone number, requests a verification code for it with the type argument "2", and
 * holds a cooldown before another request may be sent. It then passes the phone and the entered
 * code to ResetPwdActivity. The cooldown start time lives in AppPrefs, so reopening the screen
 * resumes the countdown rather than restarting it. refreshGetCode derives the remaining seconds
 * from that timestamp and ticks the button label down once per second. A failed request clears the
 * timestamp so the button becomes usable again.
 */
package com.cyvatia.c2._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;

public class GetCodeActivity extends BaseActivity{
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.btn_get_code)
    Button btnGetCode;
    @Bind(R.id.btn_next)
    Button btnNext;

    /**
     * Cooldown length in seconds.
     */
    private int delay = 60;
    /**
     * Seconds left in the cooldown, shared between refreshGetCode and the posted runnable, which
     * decrements it.
     */
    private long duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_get_code);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_forget_pwd), null);

        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        refreshGetCode();
    }

    private void refreshGetCode(){
        // Example: a code requested at stored second 1000 and a current second of 1015 give 60 -
        // 15 = 45 seconds left. With the stored time reset to 0 the difference is huge and
        // duration goes negative, so the button is enabled.
        duration = delay- ((System.currentTimeMillis() / 1000) - (AppPrefs.getLastCodeTime() / 1000));//计算剩余时间
        if (duration > 0) {
            btnGetCode.setEnabled(false);
            btnGetCode.setText(String.valueOf(duration)+"秒");
            // The first label update comes after one second; the runnable reposts itself via this
            // every second until duration reaches 0.
            btnGetCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    duration--;
                    if (duration > 0) {
                        btnGetCode.setText(String.valueOf(duration) + "秒");
                        btnGetCode.postDelayed(this, 1000);
                    } else {
                        // Clearing the stored time makes later refreshGetCode calls, for example
                        // on reopening the screen, see no active cooldown.
                        AppPrefs.setLastCodeTime(0);
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText("获取验证码");
                        btnGetCode.removeCallbacks(this);
                    }
                }
            }, 1000);
        }else
            btnGetCode.setEnabled(true);
    }

    @OnClick({R.id.btn_get_code, R.id.btn_next})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_get_code:
                if (!StringUtils.isMobileNumber(editPhone.getText().toString().trim())){
                    ToastUtils.showToast("请输入有效的手机号码");
                    return;
                }
                // The timestamp is stored and the countdown started before the request, so the
                // button is disabled while the call is in flight.
                AppPrefs.setLastCodeTime(System.currentTimeMillis());
                refreshGetCode();
                ClientApi.getCode(editPhone.getText().toString().trim(), "2", new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showToast("已成功发送验证码");
                    }

                    @Override
                    public void onError(Throwable throwable, String errorMsg) {
                        super.onError(throwable, errorMsg);
                        // Resets the stored time and refreshes, re-enabling the button.
                        AppPrefs.setLastCodeTime(0);
                        refreshGetCode();
                    }
                });
                break;
            case R.id.btn_next:
                if (!StringUtils.isMobileNumber(editPhone.getText().toString().trim())){
                    ToastUtils.showToast("请输入有效的手机号码");
                    return;
                }
                // The code itself is only checked for being non-empty here; it travels to the next
                // screen as the "code" extra alongside "mobile".
                if (StringUtils.isEmpty(editCode.getText().toString().trim())){
                    ToastUtils.showToast("请填写验证码");
                    return;
                }
                Intent intent = new Intent(this, ResetPwdActivity.class);
                intent.putExtra("mobile",editPhone.getText().toString().trim());
                intent.putExtra("code",editCode.getText().toString().trim());
                startActivity(intent);
                // finish() removes this screen, so pressing back from the next one skips it.
                finish();
                break;
        }
    }
}
