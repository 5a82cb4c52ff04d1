/*
 * Runs publishing as a chain of asynchronous steps. The publish click checks the name and the
 * media file and fills the shared request, and then uploadCover, uploadMedia and submitPublish
 * each start the next step from their success callback. Every upload sends a fresh random uuid as
 * the file id and, on success, stores that uuid in the request as the cover or the play URL. A
 * failure shows a toast and stops the chain, so pressing publish again restarts it from the first
 * step.
 */
package com.cyvatia.c2.publish.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.request.PublishRequest;
import com.cyvatia.c2._comm.entity.request.UploadRequest;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2.publish.audio.PublishSuccessActivity;

import java.io.File;

/**
 * Last step of publishing an audio or a video (AudioPublishActivity, VideoPublishActivity): the
 * cover, name and privacy of the media and the publish button. The subclass takes the shared
 * request of its prepare screen into publishRequest. Publishing uploads the cover (if any) and the
 * media, each under its own uuid, then sends the request with addProduct and opens
 * PublishSuccessActivity with the new id.
 */
public abstract class BaseMediaPublishActivity extends BaseActivity {
    @Bind(R.id.iv_cover)
    protected ImageView ivCover;
    @Bind(R.id.edit_name)
    protected EditText editName;
    @Bind(R.id.checkbox_private)
    protected CheckBox checkboxPrivate;

    /**
     * Set by the subclass in onCreate before initData; it is the prepare screen's shared object,
     * so fields filled there and here end up in the same request.
     */
    protected PublishRequest publishRequest;

    /**
     * The media as the prompts name it ("音频", "视频").
     */
    protected abstract String getMediaWord();

    /**
     * The upload type of the media (Constant.UploadType.audio or video).
     */
    protected abstract String getMediaUploadType();

    /**
     * The media file to publish, or null when there is none.
     */
    protected abstract File getMediaFile();

    @Override
    @OnClick(R.id.btn_publish)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish:
                String name = editName.getText().toString().trim();
                // A name of only spaces is trimmed to empty and rejected before anything is
                // uploaded.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入" + getMediaWord() + "名称");
                    return;
                }
                File media = getMediaFile();
                // The media file must exist on disk; a null from getMediaFile and a deleted file
                // get the same not-found toast.
                if (media == null || !media.exists()) {
                    ToastUtils.showToast(getMediaWord() + "文件不存在");
                    return;
                }
                publishRequest.setName(name);
                publishRequest.setMedia(media);
                // Checked means private: a checked privacy box picks privateStatus, an unchecked
                // one picks publicStatus.
                publishRequest.setShowStatus(checkboxPrivate.isChecked() ? Constant.ShowStatus.privateStatus : Constant.ShowStatus.publicStatus);
                // The cover step is skipped when no image is set or its file is gone; the chain
                // then starts at the media upload.
                if (publishRequest.getImage() != null && publishRequest.getImage().exists()) {
                    uploadCover();
                } else {
                    uploadMedia();
                }
                break;
        }
    }

    private void uploadCover() {
        // The uuid is made before the upload and captured by the callback, so the id stored in the
        // request is exactly the one the server received with the file.
        final String uuid = StringUtils.randomAlphanumeric();
        UploadRequest uploadRequest = new UploadRequest();
        uploadRequest.setType(Constant.UploadType.image);
        uploadRequest.setFileUuid(uuid);
        uploadRequest.setFile(publishRequest.getImage());
        showProgress("正在上传封面");
        ClientApi.upload(uploadRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The cover uuid is recorded only after the upload succeeds; a failed cover upload
                // never reaches the media step.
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
        uploadRequest.setType(getMediaUploadType());
        uploadRequest.setFileUuid(uuid);
        uploadRequest.setFile(publishRequest.getMedia());
        showProgress("正在上传" + getMediaWord());
        ClientApi.upload(uploadRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The media's uuid is what goes into playUrl, so the request carries the id, not a
                // URL built from it.
                publishRequest.setPlayUrl(uuid);
                submitPublish();
            }

            @Override
            public void onError(Throwable e, String msg) {
                closeProgress();
                ToastUtils.showToast(getMediaWord() + "上传失败，请重试");
            }
        });
    }

    private void submitPublish() {
        showProgress("正在发布");
        ClientApi.addProduct(publishRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                Intent intent = new Intent(BaseMediaPublishActivity.this, PublishSuccessActivity.class);
                // The product id from the response is passed as "id" to the success screen, and
                // this screen finishes so that back does not return to a published form.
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
