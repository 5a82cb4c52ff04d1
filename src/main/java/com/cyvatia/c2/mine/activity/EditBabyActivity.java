/*
 * Screen for changing an existing baby's name, nickname, sex, birth date and head image. The baby
 * passed in the launching intent fills the labels, and its user id goes into an update request.
 * Each dialog then puts only the values it applies into that request. The finish button uploads a
 * newly picked picture first when it has no id yet, and the upload callback chains into
 * submitUpdate, which closes the screen on success.
 */
package com.cyvatia.c2.mine.activity;

import android.app.Activity;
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
import com.cyvatia.c2._comm.entity.ImageEntry;
import com.cyvatia.c2._comm.entity.bean.UserAnchorBean;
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
import com.cyvatia.c2._comm.widget.CommEditDialog;
import com.cyvatia.c2._comm.widget.DatePickerDialog;
import com.yuyh.library.imgsel.ImgSelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.cyvatia.c2.mine.activity
 * @ClassName: EditBabyActivity
 * @Description: 更改宝宝信息
 */
public class EditBabyActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_birth)
    TextView tvBirth;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.iv_baby_image)
    ImageView ivBabyImage;
    /**
     * The baby as received. It supplies the initial labels and the id, and it is the baseline for
     * spotting an unchanged name or nickname.
     */
    private UserAnchorBean userAnchorBean;
    /**
     * Starts with only the id. Fields the user does not edit stay unset, so the update carries
     * just the edited values.
     */
    private RegisterRequest updateRequest = new RegisterRequest();
    private int maxImageNum = 1;
    private String imgLocalPath;
    private Bitmap bitmap;
    private UploadRequest uploadRequest = new UploadRequest();
    /**
     * Id for the upload of the current picture. Each new pick empties it so that a fresh one is
     * drawn.
     */
    private String imageUuid;
    private boolean retry = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_edit_baby);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, getString(R.string.title_edit_baby), null);
        // The intent must carry the baby under the key "CommBean", because initData uses it right
        // away.
        userAnchorBean = (UserAnchorBean) getIntent().getSerializableExtra("CommBean");
        initData();
    }

    @Override
    protected void initData() {
        tvName.setText(userAnchorBean.getName());
        tvNickname.setText(userAnchorBean.getNickName());
        tvSex.setText(userAnchorBean.getSexName());
        tvBirth.setText(userAnchorBean.getBirthday());
        // The remote picture is loaded only when the baby has a head image. Otherwise the image
        // view keeps whatever the layout gives it.
        if (userAnchorBean.getHeadImage() != null) {
            Glide.with(this).load(userAnchorBean.getHeadImage().getCompressImage()).into(ivBabyImage);
        }
        // The baby's user id identifies the record the update applies to.
        updateRequest.setId(userAnchorBean.getUserId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.RequestCode.IMAGE_SELECTOR && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> pathLists = data.getStringArrayListExtra("result");
                if (pathLists == null || pathLists.size() <= 0) {
                    return;
                }
                // A null imgLocalPath reads as "null" here, so a real first pick passes.
                // Re-picking the file already shown keeps its upload id.
                if (!pathLists.get(0).equals(String.valueOf(imgLocalPath))) {
                    addImageItem(pathLists.get(0));
                }
            }
        }

    }

    private void addImageItem(String imgLocalPath) {
        File file = new File(imgLocalPath);
        if (file.exists()) {
            // Emptying the id in the request routes the next finish click through uploadImages.
            imageUuid = "";
            updateRequest.setImageUuid(imageUuid);
            this.imgLocalPath = imgLocalPath;
            bitmap = ImageUtils.scaleBitmap(imgLocalPath, AppConfig.screenWidth / 6);
            ivBabyImage.setImageBitmap(bitmap);
        }
    }

    @Override
    @OnClick({R.id.iv_baby_image, R.id.tv_name, R.id.tv_sex, R.id.tv_birth, R.id.tv_nickname, R.id.btn_finish})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_finish:
                // Finish does not check for changes. With no new picture, or once the picture has
                // an id, the request is sent as it stands, even when it holds only the id.
                if (!StringUtils.isEmpty(imgLocalPath) && StringUtils.isEmpty(updateRequest.getImageUuid())) {
                    uploadImages();
                } else {
                    submitUpdate();
                }
                break;
            case R.id.iv_baby_image:
                ImgSelActivity.startActivity(this, AppConfig.getImgSelConfig(maxImageNum), Constant.RequestCode.IMAGE_SELECTOR);
                break;
            case R.id.tv_nickname:
                final CommEditDialog nicknameDialog = new CommEditDialog(this);
                // The dialog opens with the original nickname from the bean, not with any value
                // entered earlier on this screen.
                nicknameDialog.init("更改昵称", userAnchorBean.getNickName());
                nicknameDialog.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, List datas, int position) {
                        // Only position 1 applies the text. Any other position closes the dialog
                        // with nothing changed.
                        if (position == 1) {
                            String newNickname = nicknameDialog.getContent();
                            // An unchanged nickname is not put into the request, but the label is
                            // still refreshed. A change that is then reverted is taken out again.
                            updateRequest.setNickName(newNickname.equals(userAnchorBean.getNickName()) ? null : newNickname);
                            tvNickname.setText(newNickname);
                        }
                        nicknameDialog.dismiss();
                    }
                });
                nicknameDialog.show();
                break;
            case R.id.tv_birth:
                final DatePickerDialog dialog = new DatePickerDialog(this);
                // The picker starts from fixed numeric arguments, not from the baby's stored birth
                // date. Only position 1 writes the chosen time.
                dialog.init(2017, 3, 3, new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, List datas, int position) {
                        dialog.dismiss();
                        if (position == 1) {
                            tvBirth.setText(dialog.getSelectedTime());
                            updateRequest.setBirthday(dialog.getSelectedTime());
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
                        // Index 0 or 1 always writes its code, "2" or "1", even when it matches
                        // the sex already stored.
                        switch (position) {
                            case 0:
                                tvSex.setText("男");
                                updateRequest.setSex("2");
                                break;
                            case 1:
                                tvSex.setText("女");
                                updateRequest.setSex("1");
                                break;
                        }
                    }
                });
                commBottomDialog.show();
                break;
            case R.id.tv_name:
                final CommEditDialog nameDialog = new CommEditDialog(this);
                nameDialog.init("更改姓名", userAnchorBean.getName());
                nameDialog.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, List datas, int position) {
                        if (position == 1) {
                            String newName = nameDialog.getContent();
                            // As with the nickname, a name equal to the original is sent as null,
                            // while the label still shows it.
                            updateRequest.setName(newName.equals(userAnchorBean.getName()) ? null : newName);
                            tvName.setText(newName);
                        }
                        nameDialog.dismiss();
                    }
                });
                nameDialog.show();
                break;
        }

    }

    private void uploadImages() {
        // An id that is already set is kept, so the one automatic retry uploads under the same id
        // as the first try.
        if (StringUtils.isEmpty(imageUuid)) {
            imageUuid = StringUtils.randomAlphanumeric();
            uploadRequest.setFileUuid(imageUuid);
            uploadRequest.setType(Constant.UploadType.image);
        }
        ImageEntry entry = new ImageEntry(imgLocalPath);
        // The upload carries the compressed copy at the returned path, not the picked file.
        String compressedPath = ImageUtils.compressImage(entry.getUrl(), entry.getThumbUrl(), 75);
        uploadRequest.setFile(new File(compressedPath));
        showProgress("正在上传图片");
        ClientApi.upload(uploadRequest, new ResultExtraActionAdapter<String>() {
            @Override
            public void onSuccess(BaseResponse<String> rsp) {
                // The request gains the id only after the server accepts the file, which stops the
                // next finish click from uploading again.
                updateRequest.setImageUuid(imageUuid);
                submitUpdate();
            }

            @Override
            public void onError(Throwable error, String content) {
                // The first failure clears the flag and uploads again. A second failure restores
                // it and shows a message, so each later click again gets one retry.
                if (retry) {
                    retry = false;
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
     * Sends the request. Success shows a message and closes the screen, and errors are left to
     * ErrorFinishAdapter.
     */
    private void submitUpdate() {
        showProgress("正在更改宝宝信息");
        ClientApi.updateBaby(updateRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<LoginResult>() {
            @Override
            public void onSuccess(BaseResponse<LoginResult> rsp) {
                ToastUtils.showToast("更改宝宝信息成功");
                finish();
            }

            @Override
            public void onFinish() {
                // The adapter's own onFinish runs before the progress shown at the start is
                // closed.
                super.onFinish();
                closeProgress();
            }
        });
    }

}
