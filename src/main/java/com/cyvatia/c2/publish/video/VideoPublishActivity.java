package com.cyvatia.c2.publish.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.request.PublishRequest;
import com.cyvatia.c2._comm.entity.request.UploadRequest;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.ImageUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2.publish.audio.PublishSuccessActivity;

import java.io.File;

/**
 * Last step of publishing a video, opened by the recorder or after picking a file, with the video
 * under "video_uri" and its cover frame under "video_screenshot". The shared request of
 * VideoPublishPrepareActivity already holds the type, age, language and babies; the name is
 * entered here. Publishing uploads the cover (if any) and the video, each under its own uuid, then
 * sends the request with addProduct and opens PublishSuccessActivity with the new id.
 */
public class VideoPublishActivity extends BaseActivity {
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.checkbox_private)
    CheckBox checkboxPrivate;

    private PublishRequest publishRequest;
    private String videoUri;
    private String videoScreenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "发布视频", null);
        videoUri = getIntent().getStringExtra("video_uri");
        videoScreenshot = getIntent().getStringExtra("video_screenshot");
        publishRequest = VideoPublishPrepareActivity.getPublishRequest();
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        if (!StringUtils.isEmpty(videoScreenshot) && new File(videoScreenshot).exists()) {
            publishRequest.setImage(new File(videoScreenshot));
            ivCover.setImageBitmap(ImageUtils.compress(videoScreenshot, AppConfig.screenWidth / 3));
        }
        if (!StringUtils.isEmpty(videoUri)) {
            publishRequest.setMedia(new File(videoUri));
        }
        if (!StringUtils.isEmpty(publishRequest.getName())) {
            editName.setText(publishRequest.getName());
        }
    }

    @Override
    @OnClick(R.id.btn_publish)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish:
                String name = editName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入视频名称");
                    return;
                }
                if (publishRequest.getMedia() == null || !publishRequest.getMedia().exists()) {
                    ToastUtils.showToast("视频文件不存在");
                    return;
                }
                publishRequest.setName(name);
                publishRequest.setShowStatus(checkboxPrivate.isChecked() ? Constant.ShowStatus.privateStatus : Constant.ShowStatus.publicStatus);
                if (publishRequest.getImage() != null && publishRequest.getImage().exists()) {
                    uploadCover();
                } else {
                    uploadMedia();
                }
                break;
        }
    }

    private void uploadCover() {
        final String uuid = StringUtils.randomAlphanumeric();
        UploadRequest uploadRequest = new UploadRequest();
        uploadRequest.setType(Constant.UploadType.image);
        uploadRequest.setFileUuid(uuid);
        uploadRequest.setFile(publishRequest.getImage());
        showProgress("正在上传封面");
        ClientApi.upload(uploadRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                publishRequest.setCover(uuid);
                uploadMedia();
            }

            @Override
            public void onError(Throwable e, String msg) {
                closeProgress();
                ToastUtils.showToast("封面上传失败，请重试");
            }
        });
    }

    private void uploadMedia() {
        final String uuid = StringUtils.randomAlphanumeric();
        UploadRequest uploadRequest = new UploadRequest();
        uploadRequest.setType(Constant.UploadType.video);
        uploadRequest.setFileUuid(uuid);
        uploadRequest.setFile(publishRequest.getMedia());
        showProgress("正在上传视频");
        ClientApi.upload(uploadRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                publishRequest.setPlayUrl(uuid);
                submitPublish();
            }

            @Override
            public void onError(Throwable e, String msg) {
                closeProgress();
                ToastUtils.showToast("视频上传失败，请重试");
            }
        });
    }

    private void submitPublish() {
        showProgress("正在发布");
        ClientApi.addProduct(publishRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                Intent intent = new Intent(VideoPublishActivity.this, PublishSuccessActivity.class);
                intent.putExtra("id", response.getData().getProductId());
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinish() {
                closeProgress();
            }
        });
    }
}
