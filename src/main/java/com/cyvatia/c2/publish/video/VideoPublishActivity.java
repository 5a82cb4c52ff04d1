/*
 * Prepares the video publish form. onCreate reads the video path and the screenshot path from the
 * intent and takes the request that VideoPublishPrepareActivity built. initData then puts both
 * files into that request, so the base class uploads the screenshot as the cover and the video as
 * the media.
 */
package com.cyvatia.c2.publish.video;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.utils.ImageUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2.publish.activity.BaseMediaPublishActivity;

import java.io.File;

/**
 * Last step of publishing a video, opened by the recorder or after picking a file, with the video
 * under "video_uri" and its cover frame under "video_screenshot". The shared request of
 * VideoPublishPrepareActivity already holds the type, age, language and babies; the name is
 * entered here; BaseMediaPublishActivity uploads and publishes.
 */
public class VideoPublishActivity extends BaseMediaPublishActivity {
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
        // The screenshot becomes the cover only if its file exists; otherwise the request keeps
        // whatever image it already had.
        if (!StringUtils.isEmpty(videoScreenshot) && new File(videoScreenshot).exists()) {
            publishRequest.setImage(new File(videoScreenshot));
            ivCover.setImageBitmap(ImageUtils.compress(videoScreenshot, AppConfig.screenWidth / 3));
        }
        if (!StringUtils.isEmpty(videoUri)) {
            // The video is stored in the request here without an existence check; the base class
            // checks it when publish is pressed.
            publishRequest.setMedia(new File(videoUri));
        }
        if (!StringUtils.isEmpty(publishRequest.getName())) {
            editName.setText(publishRequest.getName());
        }
    }

    @Override
    protected String getMediaWord() {
        return "视频";
    }

    @Override
    protected String getMediaUploadType() {
        return Constant.UploadType.video;
    }

    @Override
    protected File getMediaFile() {
        // Returns null when no video_uri came in and the request had no media before.
        return publishRequest.getMedia();
    }
}
