/*
 * Prepares the audio publish form. onCreate reads the recording's path and background-music flag
 * from the intent and takes the request that AudioPublishPrepareActivity built. initData then
 * shows the cover and name already in that request, plus a length. The three overrides give the
 * base class its wording, upload type and file.
 */
package com.cyvatia.c2.publish.audio;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.util.TimeUtil;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.utils.ImageUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2.publish.activity.BaseMediaPublishActivity;

import java.io.File;

/**
 * Last step of publishing audio. It gets the recorded file under "url" and "hasBgMusic", and the
 * shared request of AudioPublishPrepareActivity with the type, age, language, babies, cover and
 * name already filled in, and shows the length; BaseMediaPublishActivity uploads and publishes.
 */
public class AudioPublishActivity extends BaseMediaPublishActivity {
    @Bind(R.id.tv_duration)
    TextView tvDuration;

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
        // Must be assigned before initData, which reads the image, the name and the recorded time
        // from it.
        publishRequest = AudioPublishPrepareActivity.getPublishRequest();
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        if (publishRequest.getImage() != null && publishRequest.getImage().exists()) {
            // ImageUtils.compress gets a sixth of AppConfig.screenWidth here, half of what the
            // video screen passes.
            ivCover.setImageBitmap(ImageUtils.compress(publishRequest.getImage().getAbsolutePath(), AppConfig.screenWidth / 6));
        }
        if (!StringUtils.isEmpty(publishRequest.getName())) {
            editName.setText(publishRequest.getName());
        }
        // Only the background-music recording counts its own length; a plain or imported MP3 is
        // measured from the file.
        int seconds = hasBgMusic ? publishRequest.getActualRecordTime() : readDuration(url);
        // A length of 0, which readDuration returns on any failure, leaves tvDuration untouched.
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
            // The metadata duration is in milliseconds and integer division drops the rest:
            // "125400" gives 125 seconds, and anything under 1000 gives 0.
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // release runs on every path, and any exception from it is swallowed so that it cannot
            // replace the value being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected String getMediaWord() {
        return "音频";
    }

    @Override
    protected String getMediaUploadType() {
        return Constant.UploadType.audio;
    }

    @Override
    protected File getMediaFile() {
        return StringUtils.isEmpty(url) ? null : new File(url);
    }
}
