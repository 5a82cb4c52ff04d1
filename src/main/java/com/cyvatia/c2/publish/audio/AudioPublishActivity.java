package com.cyvatia.c2.publish.audio;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.util.TimeUtil;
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

import java.io.File;

/**
 * Last step of publishing audio. It gets the recorded file under "url" and "hasBgMusic", and the
 * shared request of AudioPublishPrepareActivity with the type, age, language, babies, cover and
 * name already filled in. Publishing uploads the cover (if any) and the audio, each under its own
 * uuid, then sends the request with addProduct and opens PublishSuccessActivity with the new id.
 */
public class AudioPublishActivity extends BaseActivity {
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.tv_duration)
    TextView tvDuration;
    @Bind(R.id.checkbox_private)
    CheckBox checkboxPrivate;

    private PublishRequest publishRequest;
    private boolean hasBgMusic;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_audio);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "发布音频", null);
        hasBgMusic = getIntent().getBooleanExtra("hasBgMusic", false);
        url = getIntent().getStringExtra("url");
        publishRequest = AudioPublishPrepareActivity.getPublishRequest();
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        if (publishRequest.getImage() != null && publishRequest.getImage().exists()) {
            ivCover.setImageBitmap(ImageUtils.compress(publishRequest.getImage().getAbsolutePath(), AppConfig.screenWidth / 6));
        }
        if (!StringUtils.isEmpty(publishRequest.getName())) {
            editName.setText(publishRequest.getName());
        }
        // Only the background-music recording counts its own length; a plain or imported MP3 is
        // measured from the file.
        int seconds = hasBgMusic ? publishRequest.getActualRecordTime() : readDuration(url);
        if (seconds > 0) {
            tvDuration.setText(TimeUtil.formatDuration(seconds));
        }
    }

    /**
     * Length of the file in whole seconds, or 0 when it cannot be read.
     */
    private int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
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
                    ToastUtils.showToast("请输入音频名称");
                    return;
                }
                if (StringUtils.isEmpty(url) || !new File(url).exists()) {
                    ToastUtils.showToast("音频文件不存在");
                    return;
                }
                publishRequest.setName(name);
                publishRequest.setMedia(new File(url));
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
        uploadRequest.setType(Constant.UploadType.audio);
        uploadRequest.setFileUuid(uuid);
        uploadRequest.setFile(publishRequest.getMedia());
        showProgress("正在上传音频");
        ClientApi.upload(uploadRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                publishRequest.setPlayUrl(uuid);
                submitPublish();
            }

            @Override
            public void onError(Throwable e, String msg) {
                closeProgress();
                ToastUtils.showToast("音频上传失败，请重试");
            }
        });
    }

    private void submitPublish() {
        showProgress("正在发布");
        ClientApi.addProduct(publishRequest, new ResultExtraActionAdapter.ErrorFinishAdapter<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                Intent intent = new Intent(AudioPublishActivity.this, PublishSuccessActivity.class);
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
