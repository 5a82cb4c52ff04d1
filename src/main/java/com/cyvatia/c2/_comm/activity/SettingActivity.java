/*
 * Settings screen that shows two preference switches and the app version, and routes taps on its
 * rows to other screens, cache clearing, an update check or logout. initData runs a silent update
 * check, loads the switches from AppPrefs and writes every later toggle straight back. checkUpdate
 * serves both the silent check and the user-triggered one; the two differ in whether progress, the
 * update dialog and error toasts appear. Its onFinish always reveals the version label. The bound
 * fields exist only after ButterKnife.bind, so every path here assumes onCreate has run.
 */
package com.cyvatia.c2._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.InformationBean;
import com.cyvatia.c2._comm.entity.result.UpdateResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.AccountManager;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2._comm.utils.InformationUtil;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.utils.UpdateUtil;
import com.cyvatia.c2._comm.widget.CommWarnDialog;
import com.cyvatia.c2._comm.widget.UpdateWarnDialog;
import com.cyvatia.c2.community.activity.FeedbackSubmitActivity;

import java.util.List;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.switch_get_notify)
    SwitchCompat switchGetNotify;
    @Bind(R.id.switch_wifi_warn)
    SwitchCompat switchWifiWarn;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because the binder looks views up in the inflated layout. It
        // must also come before initData, which reads the bound switches.
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "设置", null);
        initData();
    }

    /**
     * Resets the paging flags kept by BaseActivity and repeats initData, which also repeats the
     * silent update check.
     */
    public void refresh() {
        isLoadMore = false;
        noMore = false;
        initData();
    }

    @Override
    protected void initData() {
        checkUpdate(false);
        // The stored values are applied before the listeners are attached, so on the first call
        // these setChecked calls do not write back to AppPrefs.
        switchGetNotify.setChecked(AppPrefs.isGetNotify());
        switchWifiWarn.setChecked(AppPrefs.isWarnMobileState());
        switchGetNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPrefs.setGetNotify(isChecked);
            }
        });
        switchWifiWarn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPrefs.setWarnMobileState(isChecked);
            }
        });

    }

    @OnClick({R.id.btn_logout, R.id.layout_version, R.id.tv_about_us, R.id.tv_change_account, R.id.tv_change_pwd, R.id.tv_clear_chahe, R.id.tv_feedback})
    @Override
    public void onClick(View v) {
        // The base handler runs first. Every id below is also listed in @OnClick, and an id
        // outside the switch falls through with no action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_change_pwd:
                startActivity(new Intent(SettingActivity.this, ChangePwdActivity.class));
                break;
            case R.id.tv_change_account:
                startActivity(new Intent(SettingActivity.this, SwitchAccountActivity.class));
                break;
            case R.id.tv_about_us:
                // An about-us entry from InformationUtil opens its URL in WebViewActivity under
                // its title; when none is found, AboutUsActivity opens instead.
                InformationBean infoBean = InformationUtil.getInformationByType(Constant.URLInformationType.aboutUs);
                if (infoBean != null) {
                    Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
                    intent.putExtra("title", infoBean.getTitle());
                    intent.putExtra("urlData", infoBean.getUrl());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                }
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(SettingActivity.this, FeedbackSubmitActivity.class));
                break;
            case R.id.tv_clear_chahe:
                // Clearing Glide's disk cache runs on the shared executor, off the main thread,
                // and the toast is posted back to the UI thread once the clear returns.
                AppConfig.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(SettingActivity.this).clearDiskCache();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast("清除缓存成功");
                            }
                        });
                    }
                });
                break;
            case R.id.layout_version:
                checkUpdate(true);
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    /**
     * Asks for confirmation first. The dialog reports a position, and only position 1 opens
     * LoginActivity and then calls AccountManager relogin; any other position just closes the
     * dialog.
     */
    public void logout() {
        final CommWarnDialog dialog = new CommWarnDialog(this);
        dialog.init("您确定要退出登录吗？");
        dialog.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, List datas, int pos) {
                dialog.dismiss();
                if (pos == 1) {
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                    AccountManager.getInstance().relogin();
                }
            }
        });
        dialog.show();
    }

    /**
     * With showDialog false, from initData, the check is silent: no progress, no dialog and no
     * error toast, and a failed response only strips the compound drawables off the version label.
     * With showDialog true, from the version row, progress is shown, and a successful response
     * opens the update dialog built from the result.
     */
    private void checkUpdate(final boolean showDialog) {
        if (showDialog)
            showProgress("正在检测新版本");
        ClientApi.checkUpdate(new ResultExtraActionAdapter.ErrorFinishAdapter<UpdateResult>() {
            @Override
            public void onSuccess(BaseResponse<UpdateResult> response) {
                final UpdateResult result = response.getData();
                if (!showDialog) {
                    if (!response.success())
                        tvVersion.setCompoundDrawables(null, null, null, null);
                    return;
                }

                if (response.success()) {
                    final UpdateWarnDialog dialog = new UpdateWarnDialog(SettingActivity.this);
                    dialog.init(result);
                    dialog.setItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, List datas, int pos) {
                            switch (pos) {
                                case 0:
                                    dialog.dismiss();
                                    // For a forced update, progress stays shown during the
                                    // download. If the download fails, the update dialog is shown
                                    // again, so a failed download does not let the user skip a
                                    // forced update.
                                    if (result.isForce())
                                        showProgress("正在更新应用", false);
                                    UpdateUtil.getInstance().download(SettingActivity.this, result.getDownUrl(), new UpdateUtil.DownloadCallback() {
                                        @Override
                                        public void result(boolean pass) {
                                            closeProgress();
                                            if (!pass) {
                                                ToastUtils.showToast("更新失败");
                                                if (result.isForce())
                                                    dialog.show();
                                            }
                                        }

                                        @Override
                                        public void progress(long currPos) {

                                        }
                                    });

                                    break;
                                // Declining closes the dialog; for a forced update it also
                                // finishes this screen.
                                case 1:
                                    dialog.dismiss();
                                    if (result.isForce()) {
                                        SettingActivity.this.finish();
                                    }
                                    break;
                            }
                        }
                    });
                    dialog.show();
                } else {
                    // In the user-triggered path, a non-success response shows the server's
                    // description from getDesc as a toast.
                    tvVersion.setCompoundDrawables(null, null, null, null);
                    ToastUtils.showToast(response.getDesc());
                }
            }

            @Override
            public void onError(Throwable e, String desc) {
                super.onError(e, desc);
                tvVersion.setCompoundDrawables(null, null, null, null);
                if (showDialog)
                    ToastUtils.showToast("新版本检测失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the version label always shows
                // AppConfig.versionName. Progress opened by a user-triggered check is closed here.
                tvVersion.setVisibility(View.VISIBLE);
                tvVersion.setText(AppConfig.versionName);
                if (showDialog)
                    closeProgress();
            }
        });
    }

}
