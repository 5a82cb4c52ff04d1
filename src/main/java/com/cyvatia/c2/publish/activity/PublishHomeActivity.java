/*
 * Publishing hub that shows today's date, a day-count notice for the logged-in user and a menu
 * that slides up on entry. Each menu item routes to a publish, contact or profile screen. The
 * audio and video entries check runtime permissions first, then either start their screen, show a
 * settings dialog or request the missing permissions. Every exit goes through the overridden
 * finish, which applies the slide-out animation.
 */
package com.cyvatia.c2.publish.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.utils.DateUtils;
import com.cyvatia.c2._comm.utils.permission.PermissionUtils;
import com.cyvatia.c2.contact.contact.FindContactActivity;
import com.cyvatia.c2.publish.audio.AudioPublishPrepareActivity;
import com.cyvatia.c2.publish.video.VideoPublishPrepareActivity;

import java.util.ArrayList;
import java.util.Calendar;

public class PublishHomeActivity extends BaseActivity {


    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.tv_month_year)
    TextView tvMonthYear;
    @Bind(R.id.tv_warn_publish)
    TextView tvWarnPublish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintManager.setStatusBarTintResource(R.color.grey_light);
        setContentView(R.layout.activity_main_public);
        ButterKnife.bind(this);

        initData();

    }

    @Override
    protected void initData() {
        initAnim();
        Calendar ca = Calendar.getInstance();
        tvDate.setText(String.valueOf(ca.get(Calendar.DAY_OF_MONTH)));
        tvWeek.setText(Constant.getWeekdayName());
        // Calendar.MONTH is zero-based, so one is added: March gives 3, and the label reads as
        // year/month.
        tvMonthYear.setText(ca.get(Calendar.YEAR)+"/"+ DateUtils.padTwoDigits(ca.get(Calendar.MONTH)+1));

        // The notice and the contact entry depend on cached user info; without it, both are left
        // as the layout defines them.
        if (AppConfig.getUserInfoResult()!=null) {

            tvWarnPublish.setText(String.format(getResources().getString(R.string.warn_diff_day),
                    AppConfig.getUserInfoResult().getUser().getDiffDay()));
            // The contact entry is made visible only for users who are neither anchor nor expert.
            if (!AppConfig.getUserInfoResult().getUser().isAnchor() && !AppConfig.getUserInfoResult().getUser().isExpert()) {
                findViewById(R.id.layout_add_contact).setVisibility(View.VISIBLE);
            }
        }
    }
    private void initAnim() {
        // Starts the menu half a screen height below its place and moves it to zero offset in 450
        // ms; the overshoot interpolator with tension 1.2 carries it slightly past its rest
        // position before settling.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(findViewById(R.id.layout_menu), "translationY", AppConfig.screenHeight/2, 0);
        translationY.setInterpolator(new OvershootInterpolator(1.2f));
        translationY.setDuration(450);
        translationY.start();
    }
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the slide-out replaces the default exit transition on every
        // close, including the close button.
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }
    @Override
    @OnClick({R.id.tv_my_publish,
            R.id.layout_add_image,
            R.id.layout_add_video,
            R.id.layout_add_audio,
            R.id.layout_add_contact,
            R.id.iv_close
    })
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_my_publish: //个人空间
                Intent intent = new Intent(this, UserHomeZoonActivity.class);
                // The profile screen receives the logged-in user's id under the "userId" extra.
                intent.putExtra("userId", AppConfig.getLoginResult().getUserId());
                startActivity(intent);
                break;
            case R.id.layout_add_image:
                startActivity(new Intent(this, PostPublishActivity.class));

                break;
            case R.id.iv_close:
                ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0, -45);
                rotation.setDuration(500);
                rotation.start();
                // finish is called right after the rotation starts, without waiting for it to end.
                finish();
                break;
            case R.id.layout_add_audio:
                // Audio needs only RECORD_AUDIO. When it is granted, the audio screen opens; when
                // a rationale is due, a dialog pointing to settings is shown; otherwise the
                // permission is requested with code 1.
                if (PermissionUtils.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                    startActivity(new Intent(this, AudioPublishPrepareActivity.class));
                } else {
                    ArrayList<String> deniedPermissions = new ArrayList<>();
                    deniedPermissions.add(Manifest.permission.RECORD_AUDIO);

                    if (PermissionUtils.shouldShowRationale(this, deniedPermissions)) {
                        PermissionUtils.showSettingsDialog(this, 1)
                                .setMessage("请先授权权限")
                                .show();
                    } else {
                        PermissionUtils.requestPermissions(this, 1, Manifest.permission.RECORD_AUDIO);
                    }
                }
                break;
            case R.id.layout_add_video:
                ArrayList<String> deniedPermissions = new ArrayList<>();

                Boolean cameraPermissions = PermissionUtils.hasPermissions(this, android.Manifest.permission.CAMERA);
                Boolean audioPermission = PermissionUtils.hasPermissions(this, Manifest.permission.RECORD_AUDIO);
                // Video needs both CAMERA and RECORD_AUDIO, and only the missing ones are
                // collected; for example, with audio already granted the list holds just CAMERA.
                if (cameraPermissions && audioPermission) {
                    startActivity(new Intent(this, VideoPublishPrepareActivity.class));
                } else {
                    if (!cameraPermissions)//没有相机权限
                        deniedPermissions.add(android.Manifest.permission.CAMERA);
                    if (!audioPermission)//没有录音权限
                        deniedPermissions.add(Manifest.permission.RECORD_AUDIO);

                    if (PermissionUtils.shouldShowRationale(this, deniedPermissions)) {
                        PermissionUtils.showSettingsDialog(this, 1)
                                .setMessage("请先授权权限")
                                .show();
                    } else {
                        // All missing permissions are requested together in one call, with request
                        // code 1.
                        PermissionUtils.requestPermissions(this, 1, deniedPermissions.toArray(new String[deniedPermissions.size()]));
                    }
                }
                break;
            case R.id.layout_add_contact:
                startActivity(new Intent(this, FindContactActivity.class));
                break;
        }
    }
}
