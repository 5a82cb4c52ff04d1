/*
 * Screen for entering a new baby's name, sex, birth date, nickname and head image and sending them
 * to the server. Picker dialogs and the image selector fill a shared RegisterRequest and the
 * on-screen labels. The add button checks the fields in a fixed order, then either uploads the
 * image first or goes straight to submission. The upload callback stores the image id in the
 * request and chains into submitRegister, which closes the screen on success.
 */
package com.cyvatia.c2.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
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
import com.cyvatia.c2._comm.entity.request.RegisterRequest;
import com.cyvatia.c2._comm.entity.request.UploadRequest;
import com.cyvatia.c2._comm.entity.result.LoginResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ImageUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.widget.CommBottomDialog;
import com.cyvatia.c2._comm.widget.DatePickerDialog;
import com.yuyh.library.imgsel.ImgSelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.cyvatia.c2.mine.activity
 * @ClassName: AddBabyActivity
 * @Description: 添加宝宝
 */
public class AddBabyActivity extends BaseActivity {

    @Bind(R.id.edit_baby_name)
    EditText editBabyName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_birth)
    TextView tvBirth;
    @Bind(R.id.edit_baby_nickname)
    EditText editBabyNickname;
    @Bind(R.id.iv_baby_image)
    ImageView ivBabyImage;
    /**
     * Path of the picture now shown. It stays null until one is picked, and the add button treats
     * that as no image chosen.
     */
    private String imgLocalPath;
    private Bitmap bitmap;
    private int maxImageNum = 1;
    /**
     * Filled step by step by the dialogs and the add button, and sent as it stands, so values from
     * earlier tries stay in it.
     */
    private RegisterRequest registerRequest = new RegisterRequest();
    private UploadRequest uploadRequest = new UploadRequest();
    /**
     * Id sent with the upload. Empty or null means the current picture has none yet, and a fresh
     * pick resets it to empty so the next upload draws a new one.
     */
    private String imageUuid;
    /**
     * Allows one automatic re-upload: the first failure clears it and retries, and the second
     * restores it and shows a message.
     */
    private boolean retry = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_add_baby);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "添加宝宝", null);
        initData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code IMAGE_SELECTOR must match the one passed to ImgSelActivity in onClick.
        if (requestCode == Constant.RequestCode.IMAGE_SELECTOR && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> pathLists = data.getStringArrayListExtra("result");
                if (pathLists == null || pathLists.size() <= 0) {
                    return;
                }
                // String.valueOf turns a null path into the text "null", so a real first pick
                // passes this check. Picking the file already shown is ignored and keeps its
                // upload id.
                if (!pathLists.get(0).equals(String.valueOf(imgLocalPath))) {
                    addImageItem(pathLists.get(0));
                }
            }
        }

    }

    private void addImageItem(String imgLocalPath) {
        File file = new File(imgLocalPath);
        if (file.exists()) {
            // Clearing the id on both the field and the request marks the new picture as not
            // uploaded, which routes the next add click through uploadImages.
            imageUuid = "";
            registerRequest.setImageUuid(imageUuid);
            this.imgLocalPath = imgLocalPath;
            // The preview is scaled using one sixth of the screen width, for example 180 for a
            // width of 1080.
            bitmap = ImageUtils.scaleBitmap(imgLocalPath, AppConfig.screenWidth / 6);
            ivBabyImage.setImageBitmap(bitmap);
        }
    }

    @Override
    @OnClick({R.id.iv_baby_image, R.id.tv_sex, R.id.tv_birth, R.id.btn_add})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_baby_image:
                ImgSelActivity.startActivity(this, AppConfig.getImgSelConfig(maxImageNum), Constant.RequestCode.IMAGE_SELECTOR);
                break;
            case R.id.tv_birth:
                final DatePickerDialog dialog = new DatePickerDialog(this);
                // Only callback position 1 writes the chosen time to the label and the request.
                // Any other position just closes the dialog.
                dialog.init(2017, 3, 3, new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, List datas, int position) {
                        dialog.dismiss();
                        if (position == 1) {
                            tvBirth.setText(dialog.getSelectedTime());
                            registerRequest.setBirthday(dialog.getSelectedTime());
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.tv_sex:
                final CommBottomDialog commBottomDialog = new CommBottomDialog(this);
                commBottomDialog.init(new String[]{"男", "女"});
                commBottomDialog.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, List datas, int position) {
                        commBottomDialog.dismiss();
                        // Index 0 stores sex code "2" and index 1 stores code "1", and the label
                        // and the request are set together.
                        switch (position) {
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
                commBottomDialog.show();
                break;
            case R.id.btn_add:
                // Name and nickname are read from the edit boxes at click time and trimmed, so
                // input made only of spaces ends up empty.
                registerRequest.setName(editBabyName.getText().toString().trim());
                registerRequest.setNickName(editBabyNickname.getText().toString().trim());
                // Checks stop at the first missing value and show one message for it, in this
                // order: name, sex, birth date, nickname, image.
                if (StringUtils.isEmpty(registerRequest.getName())) {
                    ToastUtils.showToast("请填入宝宝姓名");
                } else if (StringUtils.isEmpty(registerRequest.getSex())) {
                    ToastUtils.showToast("请选择性别");
                } else if (StringUtils.isEmpty(registerRequest.getBirthday())) {
                    ToastUtils.showToast("请选择出生日期");
                } else if (StringUtils.isEmpty(registerRequest.getNickName())) {
                    ToastUtils.showToast("请取一个昵称");
                } else if (StringUtils.isEmpty(imgLocalPath)) {
                    ToastUtils.showToast("请选择一个头像");
                } else if (!StringUtils.isEmpty(imgLocalPath) && StringUtils.isEmpty(registerRequest.getImageUuid())) {
                    uploadImages();
                } else {
                    submitRegister();
                }
                break;
        }

    }

    /**
     * Reuses imageUuid when it is set, so the automatic retry uploads under the same id. A new id
     * is drawn only after a fresh pick has cleared it.
     */
    private void uploadImages() {
        if (StringUtils.isEmpty(imageUuid)) {
            imageUuid = StringUtils.randomAlphanumeric();
            uploadRequest.setFileUuid(imageUuid);
            uploadRequest.setType(Constant.UploadType.image);
        }
        ImageEntry entry = new ImageEntry(imgLocalPath);
        // The file sent is the one at the path compressImage returns, built from the entry's url
        // and thumb url, not the picked file itself.
        String compressedPath = ImageUtils.compressImage(entry.getUrl(), entry.getThumbUrl(), 75);
        uploadRequest.setFile(new File(compressedPath));
        showProgress("正在上传图片");
        ClientApi.upload(uploadRequest, new ResultExtraActionAdapter<String>() {
            @Override
            public void onSuccess(BaseResponse<String> rsp) {
                // The id goes into the request only once the server accepts the file, so after a
                // failed upload the next click uploads again.
                registerRequest.setImageUuid(imageUuid);
                submitRegister();
            }

            @Override
            public void onError(Throwable error, String content) {
                if (retry) {
                    retry = false;
                    // The retry calls uploadImages again from inside this callback with retry now
                    // false. If that also fails, the message is shown and the flag is set back to
                    // true.
                    uploadImages();
                } else {
                    retry = true;
                    ToastUtils.showToast("图片上传失败，请重试");
                }
            }

            @Override
            public void onFinish() {
                closeProgress();
            }
        });
    }

    /**
     * Sends the whole request. On success a message is shown and the screen closes, and errors are
     * left to ErrorFinishAdapter.
     */
    private void submitRegister() {
        showProgress("正在提交新增宝宝");
        ClientApi.addBaby(registerRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<LoginResult>() {
            @Override
            public void onSuccess(BaseResponse<LoginResult> rsp) {
                ToastUtils.showToast("新增宝宝成功");
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeProgress();
            }
        });
    }
}
