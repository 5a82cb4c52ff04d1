/*
 * Splash screen that gates startup on runtime permissions, then logs in with stored credentials
 * and forwards to the next screen. checkAllPermission is the single entry and re-entry point: it
 * is called from onCreate, after each granted request, after a declined storage request and from
 * onActivityResult. It starts initData only when the phone permission is held together with either
 * the storage permissions or ignoreStorage. initData registers the client, loads the splash image
 * and either logs in or goes straight to login, and jumpNext holds the screen for up to sleepTime.
 * Denying the phone permission closes the activity.
 */
package com.cyvatia.c2._comm.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.App;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.result.BannerResult;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.AccountManager;
import com.cyvatia.c2._comm.utils.AnalyticsHelper;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.utils.permission.PermissionListener;
import com.cyvatia.c2._comm.utils.permission.PermissionUtils;
import com.cyvatia.c2._comm.utils.permission.Rationale;
import com.cyvatia.c2._comm.utils.permission.RationaleListener;

import java.util.List;

public class SplashActivity extends BaseActivity {

    /**
     * Request codes passed to PermissionUtils and matched again in the listener, the rationale
     * listener and requestFail, to tell the phone request from the storage request.
     */
    private static final int REQUEST_CODE_PHONE = 101;
    private static final int REQUEST_CODE_STORAGE = 100;
    @Bind(R.id.iv_splash)
    ImageView ivSplash;
    private long startTime;
    private RelativeLayout rootLayout;
    /**
     * Minimum time in milliseconds the splash stays on screen, measured from startTime; it is set
     * to 0 once any permission has to be requested.
     */
    private int sleepTime = 3 * 1000;
    /**
     * Set once the user declines storage; from then on, only READ_PHONE_STATE is required to
     * proceed.
     */
    private boolean ignoreStorage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintManager.setStatusBarTintResource(android.R.color.transparent);
        setContentView(R.layout.activity_comm_splash);
        ButterKnife.bind(this);
        rootLayout = (RelativeLayout) findViewById(R.id.splash_root);
        checkAllPermission();
    }

    private void checkAllPermission() {
        // Proceeds if storage was declined and the phone permission is held, or if all three
        // permissions are held; otherwise it requests whichever group is missing.
        if ((ignoreStorage && PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}))
                || PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            initStart();
            initData();
        } else {
            // The permission prompts have already kept the user waiting, so the later jump runs
            // with no added delay.
            sleepTime = 0;
            if (!PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}))
                PermissionUtils.request(this).requestCode(REQUEST_CODE_PHONE).permission(Manifest.permission.READ_PHONE_STATE).rationale(rationaleListener).send();
            if (!ignoreStorage && !PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                PermissionUtils.request(this).requestCode(REQUEST_CODE_STORAGE).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).rationale(rationaleListener).send();
            }
        }
    }

    private void initStart() {
        AnalyticsHelper.initAnalytics();
    }

    @Override
    protected void initData() {
        // Recorded before the network calls so jumpNext can subtract the time they took from
        // sleepTime.
        startTime = System.currentTimeMillis();
        // Client registration runs independently of login and only stores the returned client id;
        // nothing waits for it.
        ClientApi.start(new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                AppPrefs.setClientId(response.getData().getClientId());
            }
        });
        // If the token, user name or password is missing, the user goes to the login screen.
        // Otherwise a login with the stored credentials decides the route, and either outcome goes
        // through jumpNext.
        if (StringUtils.isEmpty(AppPrefs.getTokenId()) || StringUtils.isEmpty(AppPrefs.getUserName()) || StringUtils.isEmpty(AppPrefs.getPwd())) {
            jumpNext(false);
        } else {
            AccountManager.getInstance().loginWithCredentials(AppPrefs.getUserName(), AppPrefs.getPwd(), new ResultExtraActionAdapter.ErrorFinishAdapter<LoginResult>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    jumpNext(true);
                }

                @Override
                public void onError(Throwable e, String desc) {
                    jumpNext(false);
                }
            });
        }

        // The image cached from an earlier run is shown at once. It is then replaced by the first
        // image of a fresh getBanner response, which is also stored for the next launch; an empty
        // list keeps the old image.
        if (!StringUtils.isEmpty(AppPrefs.getSplashImage()))
            Glide.with(this).load(AppPrefs.getSplashImage()).into(ivSplash);
        ClientApi.getBanner("6", new ResultExtraActionAdapter.ErrorFinishAdapter<BannerResult>() {
            @Override
            public void onSuccess(BaseResponse<BannerResult> response) {
                if(response.getData().getList().size()==0)
                    return;
                AppPrefs.setSplashImage(response.getData().getList().get(0).getImage());
                Glide.with(SplashActivity.this).load(AppPrefs.getSplashImage()).into(ivSplash);
            }
        });

    }

    private void jumpNext(final boolean hasAccount) {

        long elapsed = System.currentTimeMillis() - startTime;
        // Waits out the rest of sleepTime, never less than zero. With 3000 ms and a login answered
        // after 1200 ms, the jump runs 1800 ms later; after 3500 ms it runs at once.
        long delay = sleepTime - elapsed >= 0 ? sleepTime - elapsed : 0;
        rootLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (hasAccount) {
                    nextMainOrWelcome();
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }, delay);

    }

    private void nextMainOrWelcome() {
        // The welcome screen is shown when no version code has been stored yet or the stored one
        // is older than the running build's; otherwise the main screen opens.
        boolean showWelcome = AppPrefs.getAppVersionCode() == 0 || AppPrefs.getAppVersionCode() < AppConfig.versionCode;
        if (showWelcome) {
            startActivity(new Intent(this, WelcomeActivity.class));
        } else {
            startActivity(new Intent(this, MainHomeActivity.class));
        }
    }

    /**
     * Back is ignored, so the splash cannot be left before it has decided where to go.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.handleResult(requestCode, permissions, grantResults, listener);
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {

            // Granting the phone permission also initializes device info through App before the
            // checks run again.
            if (requestCode == REQUEST_CODE_PHONE) {
                App.getInstance().initDeviceInfo();
                checkAllPermission();
            } else if (requestCode == REQUEST_CODE_STORAGE) {
                checkAllPermission();
            }
        }

        @Override
        public void onFailed(final int requestCode, List<String> deniedPermissions) {
            // When a rationale may be shown, a dialog names the denied group, and its cancel
            // button leads to requestFail; otherwise requestFail runs directly.
            if (PermissionUtils.shouldShowRationale(SplashActivity.this, deniedPermissions)) {
                String desc = "权限申请失败";
                switch (requestCode) {
                    case REQUEST_CODE_STORAGE:
                        desc = "存储权限申请失败";
                        break;
                    case REQUEST_CODE_PHONE:
                        desc = "电话权限申请失败";
                        break;
                }
                PermissionUtils.createDialog(SplashActivity.this, REQUEST_CODE_STORAGE).setMessage(desc).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        requestFail(requestCode);
                    }
                }).show();
            } else {
                requestFail(requestCode);
            }
        }
    };

    /**
     * Any returning activity result, whatever its request code, re-initializes device info and
     * runs the permission checks again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        App.getInstance().initDeviceInfo();
        checkAllPermission();
    }

    private RationaleListener rationaleListener = new RationaleListener() {

        @Override
        public void showRequestPermissionRationale(final int requestCode, Rationale rationale) {
            String desc = "权限已被拒绝";
            switch (requestCode) {
                case REQUEST_CODE_STORAGE:
                    desc = "存储权限已被拒绝";
                    break;
                case REQUEST_CODE_PHONE:
                    desc = "电话权限已被拒绝";
                    break;
            }
            // Cancel in the rationale dialog counts as a denial of that request.
            PermissionUtils.createDialog(SplashActivity.this, rationale).setMessage(desc).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    requestFail(requestCode);
                }
            }).show();

        }
    };

    /**
     * A storage denial is tolerated: the flag is set, a toast is shown and the checks restart with
     * only the phone permission required. A phone denial finishes the splash. Any other code does
     * nothing.
     */
    private void requestFail(int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                ignoreStorage = true;
                ToastUtils.showToast("未获取存储权限");
                checkAllPermission();
                break;
            case REQUEST_CODE_PHONE:
                finish();
                break;
        }
    }
}
