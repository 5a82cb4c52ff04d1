/*
 * Records a voice take and hands the resulting file to AudioPublishActivity. A take is recorded in
 * one of two ways. With no background track it is recorded as MP3 through Mp3Recorder. When a
 * track path arrives as the "musicFileUrl" extra it is recorded as PCM through VoiceManager, then
 * mixed by AudioProcessor with a decoded slice of that track. initAudio fixes the mode once
 * through hasBgMusic. The record button toggles start and stop, and stopping leads through the
 * recorder listener or the decode and compose callbacks to preparePublish. An MP3 picked from the
 * media library skips recording and goes straight to preparePublish. The cover, name and time are
 * kept in AudioPublishPrepareActivity's shared publish request.
 */
package com.cyvatia.c2.publish.audio;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.util.AudioProcessor;
import com.app.util.TimeUtil;
import com.solvefen.util.VoiceManager;
import com.czt.mp3recorder.util.Mp3Recorder;
import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.utils.FileStorage;
import com.cyvatia.c2._comm.utils.ImageUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.widget.C2ProgressDialog;
import com.yuyh.library.imgsel.ImgSelActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import zty.composeaudio.Tool.Interface.ComposeAudioInterface;
import zty.composeaudio.Tool.Interface.DecodeOperateInterface;
import zty.composeaudio.Tool.Interface.VoiceRecorderOperateInterface;

public class AudioRecordActivity extends BaseActivity implements ComposeAudioInterface, DecodeOperateInterface, VoiceRecorderOperateInterface {

    @Bind(R.id.iv_record)
    ImageView ivRecord;
    @Bind(R.id.tv_duration)
    TextView tvDuration;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.tv_warn)
    TextView tvWarn;

    /**
     * Built once with a fixed output path under FileStorage.tempDir, and used only when no
     * background track was passed in.
     */
    private Mp3Recorder recorder = new Mp3Recorder(FileStorage.tempDir + "audio_temp.mp3");
    /**
     * Background track path from the launching intent. An empty or null value selects plain
     * recording, and the value also decides the hasBgMusic extra sent on publish.
     */
    private String musicFileUrl;

    private Bitmap bitmap;

    /**
     * True while a take is in progress. With background music it is set in the recordVoiceBegin
     * callback and cleared in goRecordSuccessState or goRecordFailState. Without music the click
     * handler sets and clears it around the recorder calls.
     */
    private boolean recordVoiceBegin;

    private boolean hasBgMusic = false;

    private int recordTime;//实时时间
    private int actualRecordTime;//实际时间

    /**
     * These three paths are set only in initAudio's background-music branch, so in plain mode they
     * stay null.
     */
    private String tempVoicePcmUrl;

    private String decodeFilePcmUrl;

    /**
     * File sent to the publish screen as "url". It holds whichever of these was set last: the
     * mixed output, the result of recorder.c(), or an imported MP3.
     */
    private String composeVoiceUrl;

    private C2ProgressDialog c2ProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_audio_record);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "发布音频", null);
        // Must be read before initData, because initAudio chooses the recording mode from it.
        musicFileUrl = getIntent().getStringExtra("musicFileUrl");
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the image picker closes, so the
        // cover and name are re-read from the shared request each time.
        refreshCover();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording still running when the screen goes is stopped, and nothing is published.
        if (recordVoiceBegin) {
            if (hasBgMusic) {
                VoiceManager.stopRecording();
            } else {
                try {
                    recorder.a((Mp3Recorder.AudioRecordListener) null);
                    recorder.b();
                } catch (IOException e) {
                    Log.d("Audio_Recording", "Stop error");
                }
            }
        }
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        initAudio();
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap starts a take. In background-music mode the flag is not set here: this
                // activity is passed to VoiceManager as the listener, and the flag is left to the
                // recordVoiceBegin callback.
                if (!recordVoiceBegin) {
                    if (hasBgMusic) {
                        VoiceManager.startRecording(tempVoicePcmUrl, AudioRecordActivity.this);
                    } else {
                        try {
                            recordVoiceBegin = true;
                            recorder.a();
                        } catch (IOException e) {
                            Log.d("Audio_Recording", "Record error");
                        }
                    }
                } else {
                    if (hasBgMusic) {
                        VoiceManager.stopRecording();
                        // The 10-second minimum reads actualRecordTime, which recordVoiceFinish
                        // copies from recordTime. For example, a take with recordTime 9 gives
                        // actualRecordTime 9, so the toast shows and decodeAndCompose is skipped.
                        if (actualRecordTime < 10) {
                            ToastUtils.showToast("录制音频不能少于10秒");
                            return;
                        }
                        decodeAndCompose();
                    } else {
                        try {
                            // In plain mode the 10-second check happens later, in
                            // audioRecordListener.onStop.
                            recordVoiceBegin = false;
                            recorder.b();
                        } catch (IOException e) {
                            Log.d("Audio_Recording", "Stop error");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code IMAGE_SELECTOR is the cover picker and AUDIO_SELECTOR the audio picker; both are started in
        // onClick.
        if (requestCode == Constant.RequestCode.IMAGE_SELECTOR && resultCode == RESULT_OK && data != null) {
            List<String> paths = data.getStringArrayListExtra("result");
            // When no cover is set yet, oldPath is empty, so any picked path differs from it.
            String oldPath = AudioPublishPrepareActivity.getPublishRequest().getImage() != null ? AudioPublishPrepareActivity.getPublishRequest().getImage().getAbsolutePath() : "";
            // Only the first picked path is used, and picking the current cover again does
            // nothing.
            if (paths != null && paths.size() > 0 && !paths.get(0).equals(oldPath)) {
                addImageItem(paths.get(0));
            }
        } else if (requestCode == Constant.RequestCode.AUDIO_SELECTOR && resultCode == RESULT_OK && data != null) {
            Uri selectedAudio = data.getData();
            if (selectedAudio == null) {
                return;
            }
            String[] filePathColumn = {MediaStore.Audio.Media.DATA};//查询所有媒体库的音乐对应的字段
            // The picked content URI is resolved to a file path through the DATA column. A null
            // cursor, an empty result or a missing column all end in the same error toast.
            Cursor cursor = getContentResolver().query(selectedAudio, filePathColumn, null, null, null);
            if (cursor == null) {
                ToastUtils.showToast("选择音频错误");
                return;
            }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String musicPath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            if (musicPath == null) {
                ToastUtils.showToast("选择音频错误");
                return;
            }
            File file = new File(musicPath);
            if (!file.exists())
                ToastUtils.showToast("选择音频错误");
            else {
                // Only names ending in .mp3 or .MP3 pass, so a suffix such as .Mp3 is refused. An
                // accepted file becomes composeVoiceUrl and goes to preparePublish with no
                // recording, and actualRecordTime is sent as it stands.
                if (musicPath.endsWith(".mp3") || musicPath.endsWith(".MP3")) {
                    composeVoiceUrl = musicPath;
                    preparePublish();
                } else {
                    ToastUtils.showToast("音频格式不正确，只支持MP3格式的音频");
                }
            }
        }
    }

    private void addImageItem(String path) {
        File f = new File(path);
        // A path that no longer exists is ignored, and the current cover stays.
        if (f.exists()) {
            AudioPublishPrepareActivity.getPublishRequest().setImage(new File(path));
            refreshCover();
        }
    }

    private void refreshCover() {
        if (AudioPublishPrepareActivity.getPublishRequest().getImage() != null && AudioPublishPrepareActivity.getPublishRequest().getImage().exists()) {
            // The cover is decoded through ImageUtils.compress at a sixth of the screen width; for
            // example, a screenWidth of 1080 gives 180.
            bitmap = ImageUtils.compress(AudioPublishPrepareActivity.getPublishRequest().getImage().getAbsolutePath(), AppConfig.screenWidth / 6);
            ivCover.setImageBitmap(bitmap);
        }
        // The name is copied back only when the request holds a non-empty one, so text typed but
        // not yet published stays in the field.
        if (!StringUtils.isEmpty(AudioPublishPrepareActivity.getPublishRequest().getName())) {
            editName.setText(AudioPublishPrepareActivity.getPublishRequest().getName());
        }
    }

    /**
     * Both pickers return through onActivityResult, under the request codes used here.
     */
    @OnClick({R.id.iv_cover, R.id.tv_import})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_cover:
                ImgSelActivity.startActivity(AudioRecordActivity.this, AppConfig.getImgSelConfig(1), Constant.RequestCode.IMAGE_SELECTOR);
                break;
            case R.id.tv_import:
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, Constant.RequestCode.AUDIO_SELECTOR);
                break;
        }
    }

    private void initAudio() {
        recordTime = 0;
        c2ProgressDialog = new C2ProgressDialog(this, 0);

        // With a background track, the three fixed MusicBgTools paths hold the voice PCM, the
        // decoded track and the mix. Otherwise audioRecordListener is passed to the recorder's
        // one-argument a.
        if (!StringUtils.isEmpty(musicFileUrl)) {
            hasBgMusic = true;
            tempVoicePcmUrl = MusicBgTools.getTempVoicePath();
            decodeFilePcmUrl = MusicBgTools.getDecodeFilePath();
            composeVoiceUrl = MusicBgTools.getComposeVoicePath();
        } else {
            hasBgMusic = false;
            recorder.a(audioRecordListener);
        }
    }

    /**
     * Callbacks for plain mode. onError and onStop post their work to the UI thread with
     * runOnUiThread.
     */
    private Mp3Recorder.AudioRecordListener audioRecordListener = new Mp3Recorder.AudioRecordListener() {

        @Override
        public void onError(Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshRecord(false);
                    tvDuration.setVisibility(View.INVISIBLE);
                }
            });
        }


        @Override
        public void onUpdate(final long duration) {
            refreshRecord(true);
            // Duration is turned into whole seconds by truncation, so 12500 gives 12.
            recordTime = (int) (duration / 1000);
            tvDuration.setText(TimeUtil.formatDuration(recordTime));
            tvDuration.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStop(final String filePath) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Uses recordTime from the last onUpdate. At 9 seconds the toast shows and the
                    // screen stays; at 10 or more, the file from recorder.c() goes to
                    // preparePublish.
                    if (recordTime < 10) {
                        refreshRecord(false);
                        ToastUtils.showToast("录制音频不能少于10秒");
                    } else {
                        refreshRecord(false);
                        composeVoiceUrl = recorder.c();
                        preparePublish();
                    }
                }
            });

        }

    };
    /**
     * Changes only the hint text and colour; the recording itself is not touched.
     */
    private void refreshRecord(boolean isRecording){
        if (isRecording) {
            tvWarn.setText("再次点击结束录音");
            tvWarn.setTextColor(getResources().getColor(R.color.text_red_selector));
        } else {
            tvWarn.setText("点击开始录音");
            tvWarn.setTextColor(getResources().getColor(R.color.blue_018AEA));
        }
    }
    /**
     * Both end states clear recordVoiceBegin, so the next tap starts a new take. Success shows
     * actualRecordTime, while failure hides the timer.
     */
    private void goRecordSuccessState() {
        recordVoiceBegin = false;
        tvDuration.setText(TimeUtil.formatDuration(actualRecordTime));
        refreshRecord(false);
    }

    private void goRecordFailState() {
        recordVoiceBegin = false;
        tvDuration.setVisibility(View.INVISIBLE);
        refreshRecord(false);
    }



    //解码合成PCM
    private void decodeAndCompose() {
        // An imported MP3 took this path's place; the mix is written to its own file again.
        composeVoiceUrl = MusicBgTools.getComposeVoicePath();
        // Decoding fills the first half of the progress bar and composing the second. The decode
        // call passes actualRecordTime + 2 (12 for a 10-second take) and reports back through
        // decodeSuccess or decodeFail.
        c2ProgressDialog.setProgress(0);
        c2ProgressDialog.show();
        //解码指定部分pcm,为合成做准备
        AudioProcessor.decode(musicFileUrl, decodeFilePcmUrl, 0, actualRecordTime + 2, this);
    }

    @Override
    public void recordVoiceBegin() {
        // VoiceManager playback is stopped on every begin call. The rest runs only while the flag
        // is false: it resets recordTime to 0 and shows the timer.
        VoiceManager.stopPlayback();
        if (!recordVoiceBegin) {
            recordVoiceBegin = true;
            recordTime = 0;
            tvDuration.setText(TimeUtil.formatDuration(recordTime));
            tvDuration.setVisibility(View.VISIBLE);
            refreshRecord(true);
        }
    }

    @Override
    public void recordVoiceStateChanged(int maxAmplitude, long recordTimeMillS) {
        // Times of zero or less are ignored, and 3500 ms shows as 3 seconds.
        if (recordTimeMillS > 0) {
            recordTime = (int) (recordTimeMillS / 1000);
            tvDuration.setText(TimeUtil.formatDuration(recordTime));
        }
    }

    @Override
    public void recordVoiceFail() {
        // A failure after an earlier finished take (actualRecordTime not 0) shows that take's time
        // again. With no earlier take, the timer is hidden.
        if (recordVoiceBegin) {
            if (actualRecordTime != 0) {
                goRecordSuccessState();
            } else {
                goRecordFailState();
            }
        }
    }

    @Override
    public void recordVoiceFinish() {
        if (recordVoiceBegin) {
            // This is the only assignment of actualRecordTime; it takes the last whole-second
            // value of recordTime.
            actualRecordTime = recordTime;
            goRecordSuccessState();
        }
    }

    /**
     * These three VoiceRecorderOperateInterface methods do nothing here.
     */
    @Override
    public void giveUpRecordVoice() {

    }

    @Override
    public void recoverRecordVoice() {

    }

    @Override
    public void prepareGiveUpRecordVoice() {

    }


    @Override
    public void updateDecodeProgress(int progress) {
        // Decode fills 0 to 50: progress 60 becomes 60 * 50 / 100 = 30.
        c2ProgressDialog.setProgress(progress * 50 / 100);
    }

    @Override
    public void decodeSuccess() {
        // When decoding finishes, the bar is set to 50 and the voice PCM is mixed with the decoded
        // track into composeVoiceUrl.
        c2ProgressDialog.setProgress(50);
        //合成
        AudioProcessor.compose(tempVoicePcmUrl, decodeFilePcmUrl, composeVoiceUrl, false, 1.8f, 0.2f, -88200, this);//合成音频
    }

    @Override
    public void decodeFail() {
        // Only the dialog is closed; no toast is shown.
        c2ProgressDialog.dismiss();
    }

    @Override
    public void updateComposeProgress(final int progress) {
        // Compose fills 50 to 100: progress 60 becomes 60 * 50 / 100 + 50 = 80.
        c2ProgressDialog.setProgress(progress * 50 / 100 + 50);
    }

    @Override
    public void composeSuccess() {
        c2ProgressDialog.dismiss();
        preparePublish();
    }

    private void preparePublish() {
        // All three routes end here: plain recording, mixed recording and an imported MP3. Name
        // and actualRecordTime go into the shared request, while the file path and hasBgMusic go
        // in the intent.
        AudioPublishPrepareActivity.getPublishRequest().setActualRecordTime(actualRecordTime);
        AudioPublishPrepareActivity.getPublishRequest().setName(editName.getText().toString());
        Intent intent = new Intent(this, AudioPublishActivity.class);
        if (StringUtils.isEmpty(musicFileUrl)) {
            intent.putExtra("hasBgMusic", false);
        } else {
            intent.putExtra("hasBgMusic", true);
        }
        intent.putExtra("url", composeVoiceUrl);
        startActivity(intent);
        // Zero animations make the switch immediate, and this screen is not finished, so it stays
        // on the back stack.
        overridePendingTransition(0, 0);
    }

    @Override
    public void composeFail() {
        c2ProgressDialog.dismiss();
        ToastUtils.showToast("处理失败");
    }
}
