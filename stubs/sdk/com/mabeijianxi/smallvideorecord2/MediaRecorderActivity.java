// Stand-in for small-video-record2's recorder screen (com.mabeijianxi.smallvideorecord2), which no
// registry serves. There is no camera here: the screen says so, times the recording (stopping by
// itself at the config's longest length) and on finishing writes a blank video, an MP4 holding
// only its length, and a plain grey cover JPEG of the config's width into the folder set through
// e.a(String) (the app's movies folder when unset). It then opens the screen named when it was
// started, with the extras "video_uri" and "video_screenshot" (the two paths), and closes. Views
// are built in code.
package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class MediaRecorderActivity extends Activity {

    private static final String EXTRA_OVER_ACTIVITY = "over_activity_name";
    private static final String EXTRA_CONFIG = "media_recorder_config";

    private final Handler handler = new Handler();
    private MediaRecorderConfig config;
    private TextView timeView;
    private Button recordButton;
    private long startTime;
    private boolean recording;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            if (elapsed >= config.getMaxDurationMs()) {
                finishRecording(config.getMaxDurationMs());
            } else {
                showTime(elapsed);
                handler.postDelayed(this, 200);
            }
        }
    };

    /** Opens the recorder; overActivityName is the full class name of the screen to open after. */
    public static void goSmallVideoRecorder(Activity activity, String overActivityName, MediaRecorderConfig config) {
        Intent intent = new Intent(activity, MediaRecorderActivity.class);
        intent.putExtra(EXTRA_OVER_ACTIVITY, overActivityName);
        intent.putExtra(EXTRA_CONFIG, config);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (MediaRecorderConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new MediaRecorderConfig.a_2().a();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);

        TextView message = new TextView(this);
        message.setText("拍摄：此设备没有可用的相机，将录制空白视频");
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        timeView = new TextView(this);
        timeView.setTextColor(Color.WHITE);
        timeView.setTextSize(24);
        timeView.setGravity(Gravity.CENTER);
        root.addView(timeView);
        showTime(0);

        recordButton = new Button(this);
        recordButton.setText("开始录制");
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    finishRecording(SystemClock.elapsedRealtime() - startTime);
                } else {
                    recording = true;
                    startTime = SystemClock.elapsedRealtime();
                    recordButton.setText("完成");
                    handler.postDelayed(ticker, 200);
                }
            }
        });
        root.addView(recordButton);

        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(cancel);
        setContentView(root);
    }

    private void showTime(long elapsedMs) {
        timeView.setText(String.format(Locale.US, "%02d:%02d / %02d:%02d",
                elapsedMs / 60000, elapsedMs / 1000 % 60,
                config.getMaxDurationMs() / 60000, config.getMaxDurationMs() / 1000 % 60));
    }

    private void finishRecording(long durationMs) {
        recording = false;
        handler.removeCallbacks(ticker);
        showTime(durationMs);
        File dir = e.videoDir != null ? new File(e.videoDir) : getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        String name = String.valueOf(System.currentTimeMillis());
        File video = new File(dir, name + ".mp4");
        File cover = new File(dir, name + ".jpg");
        try {
            writeBlankMp4(video, durationMs);
            writeCover(cover, config.getWidth());
        } catch (IOException ex) {
            Toast.makeText(this, "视频保存失败", Toast.LENGTH_SHORT).show();
            recordButton.setText("开始录制");
            return;
        }
        String over = getIntent().getStringExtra(EXTRA_OVER_ACTIVITY);
        Intent result = new Intent();
        result.putExtra("video_uri", video.getAbsolutePath());
        result.putExtra("video_screenshot", cover.getAbsolutePath());
        if (over != null) {
            result.setClassName(this, over);
            startActivity(result);
        }
        finish();
    }

    /** An MP4 of a ftyp box and a moov box with only the movie header, giving the length. */
    private static void writeBlankMp4(File file, long durationMs) throws IOException {
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        try {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp41");
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0);            // version and flags
            out.writeInt(0);            // creation time
            out.writeInt(0);            // modification time
            out.writeInt(1000);         // time scale: milliseconds
            out.writeInt((int) durationMs);
            out.writeInt(0x00010000);   // rate 1.0
            out.writeShort(0x0100);     // volume 1.0
            out.write(new byte[10]);    // reserved
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int value : matrix) {
                out.writeInt(value);
            }
            out.write(new byte[24]);    // pre-defined
            out.writeInt(1);            // next track id
        } finally {
            out.close();
        }
    }

    private static void writeCover(File file, int width) throws IOException {
        int w = Math.max(width, 1);
        Bitmap bitmap = Bitmap.createBitmap(w, w * 4 / 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(ticker);
    }
}
