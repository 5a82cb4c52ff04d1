/*
 * Runs the registration screen for a child account: the user enters the child's details, a
 * password, a phone number with an SMS verification code, optional address and membership data,
 * picks an avatar and submits. Every input is gathered into one shared RegisterRequest; dialogs
 * write their choice into it at once, while text fields are copied in only when register is
 * tapped. Submitting validates the fields in a fixed order, uploads the avatar first if it has no
 * server id yet, and only then sends the registration, whose success saves the phone number as the
 * user name and closes the screen. In the background the screen loads the area list and, when
 * location permission is held, fills in a district code and address from the device position.
 */
package com.cyvatia.c2._comm.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.ImageEntry;
import com.cyvatia.c2._comm.entity.bean.AreaListBean;
import com.cyvatia.c2._comm.entity.bean.MemberShipTypeBean;
import com.cyvatia.c2._comm.entity.request.RegisterRequest;
import com.cyvatia.c2._comm.entity.request.UploadRequest;
import com.cyvatia.c2._comm.entity.result.AreaResult;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.LocationResult;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.entity.result.MembershipTypeResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.DataChangedListener;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2._comm.utils.ImageUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.utils.location.LocationService;
import com.cyvatia.c2._comm.utils.permission.PermissionUtils;
import com.cyvatia.c2._comm.widget.AreaPickerDialog;
import com.cyvatia.c2._comm.widget.CommBottomDialog;
import com.cyvatia.c2._comm.widget.DatePickerDialog;
import com.yuyh.library.imgsel.ImgSelActivity;

import java.io.File;
import java.util.List;

/**
 * 用户注册
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.edit_baby_name) EditText editBabyName;
    @Bind(R.id.tv_sex) TextView tvSex;
    @Bind(R.id.tv_birth) TextView tvBirth;
    @Bind(R.id.edit_baby_nickname) EditText editBabyNickname;
    @Bind(R.id.iv_baby_image) ImageView ivBabyImage;
    @Bind(R.id.edit_pwd) EditText editPwd;
    @Bind(R.id.iv_pwd_visible) ImageView ivPwdVisible;
    @Bind(R.id.edit_phone) EditText editPhone;
    @Bind(R.id.edit_code) EditText editCode;
    @Bind(R.id.btn_get_code) Button btnGetCode;
    @Bind(R.id.tv_offline_vip) TextView tvOfflineVip;
    @Bind(R.id.tv_area) TextView tvArea;
    @Bind(R.id.edit_address) EditText editAddress;
    @Bind(R.id.edit_dad_name) EditText editDadName;
    @Bind(R.id.edit_mama_name) EditText editMamaName;
    @Bind(R.id.edit_email) EditText editEmail;
    @Bind(R.id.tv_offline_vip_number) EditText tvOfflineVipNumber;
    @Bind(R.id.tv_offline_vip_pwd) EditText tvOfflineVipPwd;
    @Bind(R.id.checkbox) CheckBox privacyCheckBox;
    @Bind(R.id.tv_privacy) TextView privacyText;
    @Bind(R.id.btn_register) Button registerBtn;

    /**
     * Passed to the image selector as its limit; onActivityResult reads only the first returned
     * path.
     */
    private int maxImageNum = 1;
    /**
     * Cooldown in seconds between verification code requests.
     */
    private int delay = 60;
    /**
     * Seconds still left in the cooldown; the countdown runnable lowers it by one each second.
     */
    private long duration;
    /**
     * One request object built up across the session: dialogs set sex, birthday, member and
     * district code as they are chosen, and each register tap overwrites the text-field values.
     */
    private RegisterRequest registerRequest = new RegisterRequest();
    private UploadRequest uploadRequest = new UploadRequest();
    /**
     * Server id of the avatar: cleared whenever a new picture is chosen and created again in
     * uploadImages, so an id is reused only when the same picture is sent again.
     */
    private String imageUuid;
    private String imgLocalPath;
    /**
     * Allows exactly one automatic retry of a failed upload; it is set back to true after the
     * second failure so the next attempt again gets one retry.
     */
    private boolean retry = true;
    private Bitmap bitmap;
    /**
     * Null until the area list has loaded; initData and initAreaDialog both load it while it is
     * still null.
     */
    private List<AreaListBean> areaList;

    /**
     * Order matters: the views must be bound after setContentView and before initData and
     * initView, since both read bound views.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_register);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_register), null);

        initData();

        initView();

        // Location starts only if both fine and coarse permissions are held; otherwise, on Android
        // 6.0 and later, both are requested with code 2321, which onRequestPermissionsResult
        // checks. Below that version nothing is requested here.
        if(PermissionUtils.checkPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}) && PermissionUtils
                .checkPermissions(this, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION})) {
            initLocation();
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 2321);
        }

    }

    /**
     * Register is usable only while the privacy box is checked: on each change the listener
     * enables or disables the button and switches its background between the normal and the
     * disabled red.
     */
    private void initView() {
        privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                registerBtn.setEnabled(isChecked);
                if(!isChecked) {
                    registerBtn.setBackgroundColor(ContextCompat.getColor(RegisterActivity.this, R.color.red_unable));
                }else {
                    registerBtn.setBackgroundColor(ContextCompat.getColor(RegisterActivity.this, R.color.red_normal));
                }
            }
        });

        SpannableString spannableString = new SpannableString("注册本应用代表您同意我们的隐私条款");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                intent.putExtra("title", "隐私条款");
                intent.putExtra("urlData", "https://www.kids-app.example/index/message.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.text_black));
            }
        };

        // The span runs from index 0 to the full length of the sentence, so a tap anywhere on it
        // opens WebViewActivity with the privacy title and page address as extras.
        spannableString.setSpan(clickableSpan, 0, "注册本应用代表您同意我们的隐私条款".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        privacyText.setText(spannableString);
        // LinkMovementMethod is what passes taps to the ClickableSpan; without it the span's
        // onClick never runs.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        // Dims the text to 80% opacity while pressed and restores it on any other event; returning
        // false leaves the event unconsumed so the movement method still handles the tap.
        privacyText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    privacyText.setAlpha(0.8f);
                }else {
                    privacyText.setAlpha(1f);
                }
                return false;
            }
        });
    }

    /**
     * Starts location only for code 2321 and only when both requested permissions came back
     * granted; a partial grant leaves location off.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 2321 && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        }
    }

    /**
     * Starts the cooldown display from the stored send time, so reopening the screen keeps the
     * remaining seconds, and preloads the area list so the area picker usually opens without
     * waiting.
     */
    @Override protected void initData() {
        refreshGetCode();

        if(areaList == null) {
            ClientApi.getDic(new ResultExtraActionAdapter.ErrorFinishAdapter<AreaResult>() {
                @Override public void onSuccess(BaseResponse<AreaResult> response) {
                    areaList = response.getData().getList();
                }
            });
        }
    }

    /**
     * Remaining cooldown is 60 minus the whole seconds elapsed since the stored send time.
     * Example: a send 15 s ago gives 60 - 15 = 45, so the button is disabled showing 45 and counts
     * down. With a stored time of 0 the elapsed value is the whole clock, duration is negative,
     * and the button is just enabled.
     */
    private void refreshGetCode() {
        duration = delay - (System.currentTimeMillis() / 1000 - AppPrefs.getLastCodeTime() / 1000);

        if(duration > 0) {
            btnGetCode.setEnabled(false);
            btnGetCode.setText(String.valueOf(duration) + "秒");
            // The runnable reposts itself every 1000 ms while time remains; when it reaches 0 it
            // clears the stored send time, re-enables the button and restores its label.
            btnGetCode.postDelayed(new Runnable() {
                public void run() {
                    duration--;
                    if(duration > 0) {
                        btnGetCode.setText(String.valueOf(duration) + "秒");
                        btnGetCode.postDelayed(this, 1000);
                    }else {
                        AppPrefs.setLastCodeTime(0);
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText("获取验证码");
                        btnGetCode.removeCallbacks(this);
                    }
                }
            }, 1000);
        }else {
            btnGetCode.setEnabled(true);
        }
    }

    /**
     * Accepts only an OK result from the image selector and ignores a path equal to the current
     * picture; String.valueOf lets a null imgLocalPath compare as the text "null" instead of
     * throwing.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == Constant.RequestCode.IMAGE_SELECTOR && resultCode == Activity.RESULT_OK) {
            if(data != null) {
                List<String> pathList = data.getStringArrayListExtra("result");
                if(pathList != null && pathList.size() > 0) {
                    if(!pathList.get(0).equals(String.valueOf(imgLocalPath))) {
                        addImageItem(pathList.get(0));
                    }
                }
            }
        }
    }

    /**
     * A path that does not exist on disk is ignored. For a new picture the old upload id is
     * dropped from both the activity and the request so it is not sent with this image, and the
     * preview is decoded sampled to a sixth of the screen width.
     */
    private void addImageItem(String imagePath) {
        if(new File(imagePath).exists()) {
            imageUuid = "";
            registerRequest.setImageUuid(imageUuid);
            imgLocalPath = imagePath;
            bitmap = ImageUtils.decodeSampledBitmap(imagePath, AppConfig.screenWidth / 6);
            ivBabyImage.setImageBitmap(bitmap);
        }
    }

    @OnClick({ R.id.iv_baby_image, R.id.tv_sex, R.id.tv_birth, R.id.iv_pwd_visible, R.id.btn_get_code, R.id.tv_offline_vip, R.id.tv_area, R.id.btn_register }) @Override
    public void onClick(View view) {
        super.onClick(view);
        switch(view.getId()) {
            case R.id.btn_get_code:

                if(!StringUtils.isMobileNumber(editPhone.getText().toString().trim())) {
                    ToastUtils.showToast("请输入有效的手机号码");
                    return;
                }

                // The send time is stored and the countdown started before the network call so the
                // button locks at once; a failed request clears the time and refreshes, which
                // re-enables the button.
                AppPrefs.setLastCodeTime(System.currentTimeMillis());
                refreshGetCode();
                ClientApi.getCode( editPhone.getText().toString().trim(),"1", new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
                    @Override public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showToast("已成功发送验证码");
                    }

                    @Override public void onError(Throwable e, String message) {
                        super.onError(e, message);
                        AppPrefs.setLastCodeTime(0);
                        refreshGetCode();
                    }
                });

                break;
            case R.id.btn_register:

                // Text fields are copied into the request on every tap, so edits made after a
                // failed attempt are picked up; this also replaces any address the location lookup
                // stored earlier.
                registerRequest.setName(editBabyName.getText().toString().trim());
                registerRequest.setNickName(editBabyNickname.getText().toString().trim());
                registerRequest.setPassword(editPwd.getText().toString().trim());
                registerRequest.setMobile(editPhone.getText().toString().trim());
                registerRequest.setCode(editCode.getText().toString().trim());
                registerRequest.setAddress(editAddress.getText().toString().trim());
                registerRequest.setFatherName(editDadName.getText().toString().trim());
                registerRequest.setMotherName(editMamaName.getText().toString().trim());
                registerRequest.setEmail(editEmail.getText().toString().trim());
                registerRequest.setNumber(tvOfflineVipNumber.getText().toString().trim());
                registerRequest.setPwd(tvOfflineVipPwd.getText().toString().trim());

                // Checks run in this order and stop at the first failure with a toast: name, sex,
                // birthday, nickname, password format, phone, code, avatar. Sex and birthday come
                // from the dialogs, not from text fields.
                if(StringUtils.isEmpty(registerRequest.getName())) {
                    ToastUtils.showToast("请填入宝宝姓名");
                    return;
                }

                if(StringUtils.isEmpty(registerRequest.getSex())) {
                    ToastUtils.showToast("请选择性别");
                    return;
                }

                if(StringUtils.isEmpty(registerRequest.getBirthday())) {
                    ToastUtils.showToast("请选择出生日期");
                    return;
                }

                if(StringUtils.isEmpty(registerRequest.getNickName())) {
                    ToastUtils.showToast("请取一个昵称");
                    return;
                }

                if(!StringUtils.isValidPassword(registerRequest.getPassword())) {
                    ToastUtils.showToast("请设置一个6-12位数字或字母的登录密码");
                    return;
                }

                if(StringUtils.isEmpty(registerRequest.getMobile())) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }

                if(StringUtils.isEmpty(registerRequest.getCode())) {
                    ToastUtils.showToast("请输入获取的验证码");
                    return;
                }

                if(StringUtils.isEmpty(imgLocalPath)) {
                    ToastUtils.showToast("请选择一个头像");
                    return;
                }

                // An avatar without a server id is uploaded first, and uploadImages calls
                // submitRegister itself on success, so this return keeps registration from being
                // sent twice. Once the id is set, a later tap submits directly.
                if(!StringUtils.isEmpty(imgLocalPath) && StringUtils.isEmpty(registerRequest.getImageUuid())) {
                    uploadImages();
                    return;
                }

                submitRegister();

                break;
            case R.id.iv_baby_image:
                ImgSelActivity.startActivity(this, AppConfig.getImgSelConfig(maxImageNum), Constant.RequestCode.IMAGE_SELECTOR);
                break;
            case R.id.iv_pwd_visible:
                // Toggles by looking at the current transformation: visible text becomes masked
                // and the other way round, with the eye icon swapped to match.
                if(editPwd.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                    editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPwdVisible.setImageResource(R.drawable.pwd_visible);
                }else {
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPwdVisible.setImageResource(R.drawable.pwd_invisible);
                }
                break;
            case R.id.tv_area:

                initAreaDialog();
                break;
            case R.id.tv_birth:

                // The picker opens at fixed initial values; its listener dismisses it on any press
                // and stores the chosen time in both the label and the request only for position
                // 1.
                final DatePickerDialog datePicker = new DatePickerDialog(this);
                datePicker.init(2017, 3, 3, new ItemClickListener() {
                    @Override public void onItemClick(View view, List datas, int position) {
                        datePicker.dismiss();

                        if(position == 1) {
                            tvBirth.setText(datePicker.getSelectedTime());
                            registerRequest.setBirthday(datePicker.getSelectedTime());
                        }
                    }
                });

                datePicker.show();

                break;
            case R.id.tv_offline_vip:

                // Membership types are fetched on each tap, and the progress is closed in onFinish
                // whatever the outcome. The tapped position indexes the same list, filling the
                // label with its name and the request with its code.
                showProgress();
                ClientApi.getMemberType("1", new ResultExtraActionAdapter.ErrorFinishAdapter<MembershipTypeResult>() {
                    @Override public void onSuccess(BaseResponse<MembershipTypeResult> response) {

                        final CommBottomDialog dialog = new CommBottomDialog(RegisterActivity.this);
                        final List<MemberShipTypeBean> memberTypes = response.getData().getList();
                        dialog.init(memberTypes);
                        dialog.setOnItemClickListener(new ItemClickListener() {
                            @Override public void onItemClick(View view, List datas, int position) {
                                dialog.dismiss();
                                tvOfflineVip.setText(memberTypes.get(position).getName());
                                registerRequest.setMember(memberTypes.get(position).getCode());
                            }
                        });

                        dialog.show();

                    }

                    @Override public void onFinish() {
                        super.onFinish();
                        closeProgress();
                    }
                });

                break;

            case R.id.tv_sex:

                // The label shows the chosen option, and the request stores "2" for position 0 and
                // "1" for position 1.
                final CommBottomDialog sexDialog = new CommBottomDialog(this);
                sexDialog.init(new String[] { "男", "女" });
                sexDialog.setOnItemClickListener(new ItemClickListener() {
                    @Override public void onItemClick(View view, List datas, int position) {
                        sexDialog.dismiss();
                        switch(position) {
                            case 0:
                                tvSex.setText("男");
                                registerRequest.setSex("2");
                                break;
                            case 1:
                                tvSex.setText("女");
                                registerRequest.setSex("1");
                                break;
                        }
                    }
                });

                sexDialog.show();

                break;
        }
    }

    /**
     * Shows the area picker, first loading the area list if it has not arrived; on success the
     * method calls itself again, now with a list, to open the picker. This callback closes the
     * progress itself in both success and error and leaves onFinish empty; a failed load opens
     * nothing.
     */
    private void initAreaDialog() {
        if(areaList == null) {
            showProgress();
            ClientApi.getDic(new ResultExtraActionAdapter<AreaResult>() {
                @Override public void onSuccess(BaseResponse<AreaResult> response) {
                    closeProgress();
                    areaList = response.getData().getList();
                    initAreaDialog();
                }

                @Override public void onError(Throwable e, String message) {
                    closeProgress();
                }

                @Override public void onFinish() {
                }
            });
            return;
        }

        final AreaPickerDialog areaPicker = new AreaPickerDialog(RegisterActivity.this, areaList);
        areaPicker.show();
        // The picker's code is read each time a change is reported, so the request holds the last
        // area picked, replacing any district code set earlier from the location lookup.
        areaPicker.setDataChangedListener(new DataChangedListener() {
            @Override public void onChanged(Object data) {
                updateArea((String) data);
            }

            public void updateArea(String result) {
                tvArea.setText(result);
                registerRequest.setDistrictCode(areaPicker.getCode());
            }
        });
    }

    /**
     * Creates the upload id only when none is held, so the automatic retry resends under the same
     * id. The picture is compressed into the entry's thumbnail path and that file is what gets
     * uploaded.
     */
    private void uploadImages() {

        if(StringUtils.isEmpty(imageUuid)) {
            imageUuid = StringUtils.randomAlphanumeric();
            uploadRequest.setFileUuid(imageUuid);
            uploadRequest.setType(Constant.UploadType.image);
        }

        ImageEntry entry = new ImageEntry(imgLocalPath);
        String thumbPath = ImageUtils.compressImage(entry.getUrl(), entry.getThumbUrl(), 75);

        uploadRequest.setFile(new File(thumbPath));

        showProgress("正在上传图片");
        // onFinish is left empty so the progress shown here stays visible through a retry and into
        // submitRegister, which shows its own message; only the final failure closes it here.
        ClientApi.upload(uploadRequest, new ResultExtraActionAdapter<String>() {
            @Override public void onSuccess(BaseResponse<String> response) {
                // The id goes on the request only after a successful upload, so after a failed
                // upload the next register tap uploads again.
                registerRequest.setImageUuid(imageUuid);
                submitRegister();
            }

            @Override public void onError(Throwable e, String message) {
                if(retry) {
                    retry = false;
                    uploadImages();
                }else {
                    retry = true;
                    ToastUtils.showToast("图片上传失败，请重试");
                    closeProgress();
                }
            }

            @Override public void onFinish() {
            }
        });
    }

    /**
     * On success the phone number is saved as the user name and the screen closes; the progress is
     * closed in onFinish whatever the outcome.
     */
    private void submitRegister() {
        showProgress("正在提交注册信息");
        ClientApi.register(registerRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<LoginResult>() {
            @Override public void onSuccess(BaseResponse<LoginResult> response) {
                ToastUtils.showToast("注册成功");
                AppPrefs.setUserName(registerRequest.getMobile());
                finish();
            }

            @Override public void onFinish() {
                super.onFinish();
                closeProgress();
            }
        });
    }

    /**
     * A one-shot receiver that unregisters itself on the first broadcast, so later location
     * updates are ignored. With a location it starts two independent lookups: the server maps the
     * coordinates to a district code, and a background task asks LocationService for addresses and
     * stores the sub-locality plus feature name of the first one. A district code arriving after
     * the user picked an area replaces that choice.
     */
    private class LocationBroadcastReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {

            final Location location = intent.getParcelableExtra("location");
            unregisterReceiver(this);
            if(location != null) {


                ClientApi.getLocation(location.getLatitude(), location.getLongitude(), new ResultExtraActionAdapter.ErrorFinishAdapter<LocationResult>() {
                    @Override public void onSuccess(BaseResponse<LocationResult> response) {
                        LocationResult locationResult = response.getData();
                        registerRequest.setDistrictCode(locationResult.getDistrictCode());
                    }
                });

                AppConfig.executor.execute(new Runnable() {
                    @Override public void run() {

                        List<Address> addressList = LocationService.getLocationList(RegisterActivity.this, location.getLatitude(), location.getLongitude());
                        if(addressList != null && addressList.size() > 0) {
                            Address address = addressList.get(0);

                            registerRequest.setAddress(address.getSubLocality() + address.getFeatureName());
                        }
                    }
                });
            }
        }
    }

    /**
     * The receiver is registered for the location broadcast action before LocationService is
     * started, so it is in place when the service reports.
     */
    private void initLocation() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ajhy.manage.location");
        LocationBroadcastReceiver locationReceiver = new LocationBroadcastReceiver();
        registerReceiver(locationReceiver, filter);


        Intent intent = new Intent(this, LocationService.class);
        startService(intent);
    }
}
