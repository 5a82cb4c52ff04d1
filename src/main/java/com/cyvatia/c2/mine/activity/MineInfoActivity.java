/*
 * Lets the user view and edit their profile: phone, area, address, parents' names, email, nickname
 * and an image. initData fetches the current user, and initView fills the labels. Each label tap
 * opens an edit dialog or an area picker, which updates the label and records the new value in
 * updateRequest. A picked image is kept by its local path. The finish button first uploads that
 * image under a fresh uuid, with one automatic retry, and then submitUpdate sends updateRequest
 * and closes the screen on success.
 */
package com.cyvatia.c2.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.cyvatia.c2._comm.event.EventPoster;
import com.cyvatia.c2._comm.entity.ImageEntry;
import com.cyvatia.c2._comm.entity.bean.AreaListBean;
import com.cyvatia.c2._comm.entity.bean.UserInfoBean;
import com.cyvatia.c2._comm.entity.request.RegisterRequest;
import com.cyvatia.c2._comm.entity.request.UploadRequest;
import com.cyvatia.c2._comm.entity.result.AreaResult;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.entity.result.UserInfoResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.DataChangedListener;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ImageUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.widget.AreaPickerDialog;
import com.cyvatia.c2._comm.widget.CommEditDialog;
import com.yuyh.library.imgsel.ImgSelActivity;

import java.io.File;
import java.util.List;

/**
 * 更改用户信息
 */

public class MineInfoActivity extends BaseActivity {

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_dad_name)
    TextView tvDadName;
    @Bind(R.id.tv_mum_name)
    TextView tvMumName;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.iv_baby_image)
    ImageView ivBabyImage;

    /**
     * Area dictionary, fetched on the first area tap and reused for every later picker.
     */
    private List<AreaListBean> areaList;
    /**
     * Set by initView and null until the user response arrives. The text dialogs take their
     * defaults from it and compare confirmed text against it.
     */
    private UserInfoBean currentUser;

    /**
     * Collects the edits that submitUpdate sends. A text field here is null when the confirmed
     * text equals the loaded value.
     */
    private RegisterRequest updateRequest = new RegisterRequest();

    private Bitmap bitmap;
    /**
     * Local path of the last picked image, or null until one is picked. onActivityResult compares
     * each new pick against it.
     */
    private String imgLocalPath;
    /**
     * Upload id for the picked image. It is emptied on each new pick so uploadImages creates a
     * fresh one, and it is kept across a retry so both attempts use the same id.
     */
    private String imageUuid;

    private int maxImageNum = 1;
    private UploadRequest uploadRequest = new UploadRequest();
    /**
     * True while one automatic upload retry is still available. It is reset to true after a second
     * failure, so the next tap gets its own retry.
     */
    private boolean retry = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_edit_info);
        // Binding must follow setContentView and precede initData, whose callback writes into the
        // bound labels.
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_mine_info), null);
        initData();
    }

    @Override
    protected void initData() {

        // Loads the current user and fills the screen. The edit dialogs read currentUser and
        // are ignored until this response has arrived.
        ClientApi.getUserById("", new ResultExtraActionAdapter.ErrorFinishAdapter<UserInfoResult>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoResult> response) {

                initView(response.getData().getUser());

            }
        });
    }

    private void initView(UserInfoBean user) {
        currentUser = user;
        tvPhone.setText(user.getMobile());
        // Province, city and district are joined with single spaces, so "A", "B" and "C" display
        // as "A B C".
        tvArea.setText(user.getProvince() + " " + user.getCity() + " " + user.getDistrict());
        tvAddress.setText(user.getAddress());
        tvDadName.setText(user.getFatherName());
        tvMumName.setText(user.getMotherName());
        tvEmail.setText(user.getEmail());
        tvNickname.setText(currentUser.getNickName());
        // The image is optional. When one exists, its compressed version is loaded into the image
        // view with Glide.
        if (currentUser.getHeadImage() != null) {
            Glide.with(this).load(currentUser.getHeadImage().getCompressImage()).into(ivBabyImage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code IMAGE_SELECTOR matches the one passed to ImgSelActivity in onClick. Only the first
        // selected path is used, since maxImageNum is 1.
        if (requestCode == Constant.RequestCode.IMAGE_SELECTOR) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    List<String> pathList = data.getStringArrayListExtra("result");
                    // String.valueOf turns a null imgLocalPath into the text "null", so a real
                    // first pick passes this check. Picking the same file again is ignored.
                    if (pathList != null && pathList.size() > 0 && !pathList.get(0).equals(String.valueOf(imgLocalPath))) {
                        addImageItem(pathList.get(0));
                    }
                }
            }
        }
    }

    private void addImageItem(String filePath) {
        // A path whose file does not exist is dropped, and the current image stays as it is.
        if (new File(filePath).exists()) {
            // Clearing the uuid, both here and in the request, makes btn_finish upload this new
            // image instead of reusing an earlier upload.
            imageUuid = "";
            updateRequest.setImageUuid(imageUuid);
            imgLocalPath = filePath;
            // The preview is sampled against a sixth of the screen width, for example 180 on a
            // 1080-pixel-wide screen.
            bitmap = ImageUtils.getSampledBitmap(filePath, AppConfig.screenWidth / 6);
            ivBabyImage.setImageBitmap(bitmap);
        }
    }

    @OnClick({R.id.tv_area, R.id.tv_address, R.id.tv_dad_name, R.id.tv_mum_name, R.id.tv_email, R.id.tv_nickname, R.id.iv_baby_image, R.id.btn_finish})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The dialog is final so the anonymous confirm listeners can reach the dialog they belong
        // to. Each case assigns it once.
        final CommEditDialog dialog;
        switch (v.getId()) {
            case R.id.tv_address:
                if (currentUser == null) break;
                dialog = new CommEditDialog(this);
                dialog.init("更改地址", currentUser.getAddress());
                dialog.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List items, int position) {
                        // Position 1 is the confirm button. Any other position only dismisses. The
                        // label is updated even when the text is unchanged, but the request field
                        // carries the text only on a change and is cleared otherwise.
                        if (position == 1) {
                            String s = dialog.getContent();
                            updateRequest.setAddress(s.equals(currentUser.getAddress()) ? null : s);
                            tvAddress.setText(s);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            case R.id.tv_area:
                // The area picker does not read currentUser, so it can open before the user has
                // loaded.
                initAreaDialog();
                break;
            // Uses the same confirm-or-dismiss handling as the address dialog, here for the
            // father's name.
            case R.id.tv_dad_name:
                if (currentUser == null) break;
                dialog = new CommEditDialog(this);
                dialog.init("更改父亲名称", currentUser.getFatherName());
                dialog.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List items, int position) {
                        if (position == 1) {
                            String s = dialog.getContent();
                            updateRequest.setFatherName(s.equals(currentUser.getFatherName()) ? null : s);
                            tvDadName.setText(s);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            // Same pattern as the address dialog, for the mother's name.
            case R.id.tv_mum_name:
                if (currentUser == null) break;
                dialog = new CommEditDialog(this);
                dialog.init("更改母亲名称", currentUser.getMotherName());
                dialog.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List items, int position) {
                        if (position == 1) {
                            String s = dialog.getContent();
                            updateRequest.setMotherName(s.equals(currentUser.getMotherName()) ? null : s);
                            tvMumName.setText(s);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            // Same pattern as the address dialog, for the email address.
            case R.id.tv_email:
                if (currentUser == null) break;
                dialog = new CommEditDialog(this);
                dialog.init("更改邮件地址", currentUser.getEmail());
                dialog.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List items, int position) {
                        if (position == 1) {
                            String s = dialog.getContent();
                            updateRequest.setEmail(s.equals(currentUser.getEmail()) ? null : s);
                            tvEmail.setText(s);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            // Same pattern as the address dialog, for the nickname.
            case R.id.tv_nickname:
                if (currentUser == null) break;
                dialog = new CommEditDialog(this);
                dialog.init("更改昵称", currentUser.getNickName());
                dialog.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List items, int position) {
                        if (position == 1) {
                            String s = dialog.getContent();
                            updateRequest.setNickName(s.equals(currentUser.getNickName()) ? null : s);
                            tvNickname.setText(s);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;


            case R.id.iv_baby_image:
                // The selector's result returns through onActivityResult. maxImageNum limits it to
                // a single image.
                ImgSelActivity.startActivity(this, AppConfig.getImgSelConfig(maxImageNum), Constant.RequestCode.IMAGE_SELECTOR);
                break;

            case R.id.btn_finish:
                // Submits directly when no image was picked, or when the picked one already has
                // its uuid in the request; otherwise it uploads first. For example, if an upload
                // succeeds but the update then fails, a second tap skips the upload and reuses the
                // stored uuid.
                if (StringUtils.isEmpty(imgLocalPath) || !StringUtils.isEmpty(updateRequest.getImageUuid())) {
                    submitUpdate();
                } else {
                    uploadImages();
                }
                break;

        }

    }


    private void initAreaDialog() {
        // The first tap fetches the dictionary, and onSuccess calls this method again. That second
        // call finds areaList set and takes the else branch to show the picker.
        if (areaList == null) {
            showProgress();
            ClientApi.getDic(new ResultExtraActionAdapter<AreaResult>() {
                @Override
                public void onSuccess(BaseResponse<AreaResult> response) {
                    closeProgress();
                    areaList = response.getData().getList();
                    initAreaDialog();
                }

                @Override
                public void onError(Throwable e, String msg) {
                    // On failure only the progress closes. areaList stays null, so the next tap
                    // fetches again.
                    closeProgress();
                }

                @Override
                public void onFinish() {

                }

            });
        } else {
            final AreaPickerDialog areaPicker = new AreaPickerDialog(this, areaList);
            areaPicker.show();
            // The listener is attached after show, so it catches choices the user makes in the
            // open picker.
            areaPicker.setDataChangedListener(new DataChangedListener(){

                @Override
                public void onChanged(Object area) {
                    applyArea((String) area);
                }

                // Unlike the text fields, the area is always written to the request, as the
                // picker's code, with no comparison against the loaded value.
                public void applyArea(String area) {
                    tvArea.setText(area);
                    updateRequest.setDistrictCode(areaPicker.getCode());
                }
            });
        }
    }

    private void uploadImages() {
        // The uuid is created only when empty, so the retry from onError reuses the uuid and
        // request set up by the first attempt.
        if (StringUtils.isEmpty(imageUuid)) {
            imageUuid = StringUtils.randomAlphanumeric();
            uploadRequest.setFileUuid(imageUuid);
            uploadRequest.setType(Constant.UploadType.image);
        }
        ImageEntry entry = new ImageEntry(imgLocalPath);
        // compressImage takes the entry's path and thumbnail path and returns a path. The file at
        // that returned path is uploaded in place of the original.
        String compressFilePath = ImageUtils.compressImage(entry.getUrl(), entry.getThumbUrl(), 75);
        uploadRequest.setFile(new File(compressFilePath));
        showProgress("正在上传图片");
        ClientApi.upload(uploadRequest, new ResultExtraActionAdapter<String>() {

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The uuid enters updateRequest only after the upload succeeds, which is what
                // later lets btn_finish skip the upload. The progress is left open here, and
                // submitUpdate's onFinish closes it.
                updateRequest.setImageUuid(imageUuid);
                submitUpdate();
            }

            @Override
            public void onError(Throwable e, String msg) {
                // The first failure triggers one silent retry. The second failure resets the flag,
                // shows a toast and closes the progress.
                if (retry) {
                    retry = false;
                    uploadImages();
                } else {
                    retry = true;
                    ToastUtils.showToast("图片上传失败，请重试");
                    closeProgress();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    private void submitUpdate() {
        showProgress("正在更改用户信息");
        ClientApi.updateUser(updateRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<LoginResult>() {

            @Override
            public void onSuccess(BaseResponse<LoginResult> response) {
                // On success the activity shows a toast, posts true through EventPoster and closes
                // itself.
                ToastUtils.showToast("更改用户信息成功");
                EventPoster.postFlag(true);
                MineInfoActivity.this.finish();

            }

            @Override
            public void onFinish() {
                // Closes both the progress opened by this method and any progress left open by a
                // preceding upload.
                super.onFinish();
                closeProgress();

            }
        });
    }
}
