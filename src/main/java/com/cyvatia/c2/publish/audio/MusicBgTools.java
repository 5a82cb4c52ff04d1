/*
 * Provides the background-track choices and the fixed work-file paths for audio recording.
 * loadMusicList builds a fixed list of three bundled tracks, with an optional "无" entry first. It
 * copies each track's raw resource to its file only when that file is missing, then passes the
 * list to the listener on the calling thread. The three path getters give AudioRecordActivity its
 * voice PCM, decoded-track and mixed-output files.
 */
package com.cyvatia.c2.publish.audio;

import com.app.util.IoUtil;
import com.app.util.LogUtil;
import com.app.config.AppFlags;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.interfaces.DataChangedListener;
import com.cyvatia.c2._comm.interfaces.IGetString;
import com.cyvatia.c2._comm.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MusicBgTools {

    public static void loadMusicList( DataChangedListener<List<MusicBean>> listener, boolean needWithNone) {
        List<MusicBean> list = new ArrayList<MusicBean>();
        if (needWithNone) {
            // The "无" entry has an empty file path, so the copy loop below skips it.
            list.add(new MusicBean(R.drawable.audio_bg_no_bg, R.raw.bg_andxj, "无", ""));
        }
        list.add(new MusicBean(R.drawable.audio_bg_andxj, R.raw.bg_andxj, "安妮的仙境", AppFlags.appName + "bg_andxj.mp3"));
        list.add(new MusicBean(R.drawable.audio_bg_qkcyy, R.raw.bg_qkcyy, "轻快纯音乐", AppFlags.appName + "bg_qkcyy.mp3"));
        list.add(new MusicBean(R.drawable.audio_bg_qkyy, R.raw.bg_qkyy, "轻快音乐", AppFlags.appName + "bg_qkyy.mp3"));
        // A track is copied only when its file is missing, so an existing file is kept whatever it
        // contains.
        for (int i = 0; i < list.size(); i++) {
            MusicBean bean = list.get(i);
            if (!StringUtils.isEmpty(bean.getFilePath())) {
                if (!new File(bean.getFilePath()).exists()) {
                    copyRawResourceToFile(bean.getRawResId(), bean.getFilePath());
                }
            }
        }
        // The listener is called once, after all copies have finished.
        listener.onChanged(list);
    }

    /**
     * Streams the raw resource to the file in 1024-byte chunks. Any exception is logged and not
     * rethrown. Both streams are closed in finally if they were opened.
     */
    private static void copyRawResourceToFile(int rawFileResId, String destFilePath) {
        int bytesRead = -1;
        byte buffer[] = new byte[1024];
        InputStream is = null;
        FileOutputStream fos = IoUtil.openFileOutputStream(destFilePath);
        try {
            is = AppConfig.getApp().getResources().openRawResource(rawFileResId);
            // If the output could not be opened, nothing is written, and the input opened just
            // above is still closed by finally.
            if(fos == null) return;
            while ((bytesRead = is.read(buffer)) > -1) {
                fos.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            LogUtil.error("write file异常", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LogUtil.error("close file异常", e);
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtil.error("close file异常", e);
                }
            }
        }
    }


    /**
     * Each getter returns the same fixed path, built from AppFlags.appName, on every call.
     */
    public static String getTempVoicePath() {
        return AppFlags.appName + "tempVoice.pcm";
    }

    public static String getDecodeFilePath() {
        return AppFlags.appName + "decodeFile.pcm";
    }

    public static String getComposeVoicePath() {
        return AppFlags.appName + "composeVoice.mp3";
    }

    /**
     * Holds a card image id, the raw resource to copy, a display name and a file path. getString
     * returns the name.
     */
    public static class MusicBean implements IGetString {
        int imageResId;
        int rawResId;
        String name;
        String filePath;

        public MusicBean(int imageResId, int rawResId, String name, String filePath) {
            this.imageResId = imageResId;
            this.rawResId = rawResId;
            this.name = name;
            this.filePath = filePath;
        }

        public int getImageResId() {
            return imageResId;
        }

        public int getRawResId() {
            return rawResId;
        }

        public String getName() {
            return name;
        }

        public String getFilePath() {
            return filePath;
        }

        @Override
        public String getString() {
            return name;
        }
    }
}
