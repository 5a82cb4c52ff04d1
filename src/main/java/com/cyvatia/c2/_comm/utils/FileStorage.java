/*
 * Sets up the app's folder tree and offers small file helpers. init must run before any directory
 * field is read, since the fields stay null until then. It chooses the external storage root when
 * it is mounted and falls back to the data directory otherwise. createDirs then makes the
 * download, temp, video and audio folders under the app root. The delete helpers walk directories
 * depth first, and fileNameFromUrl takes a file name from the last path segment of a URL.
 */
package com.cyvatia.c2._comm.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.UUID;

public class FileStorage {

    /** 存储根目录 */
    public static String externalRoot = null;

    /** 可见根目录名称（文件夹） */
    public static String rootFolderName = "c2.Children";

    /** 程序根目录 */
    public static String appRoot = null;

    /** 下载目录 */
    public static String downloadDir = null;

    /** 缓存目录 */
    public static String tempDir = null;

    /** 视频缓存目录 */
    public static String videoDir = null;

    /** 录音缓存目录 */
    public static String audioDir = null;

    /**
     * Calling init again recomputes the paths and creates any folders that are missing; folders
     * that already exist are left alone.
     */
    public static void init() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            externalRoot = Environment.getExternalStorageDirectory() + "/";
        } else {
            externalRoot = Environment.getDataDirectory() + "/";
        }
        appRoot = externalRoot + rootFolderName;
        createDirs();
    }

    private static void createDirs() {
        // Every directory path ends with "/", so callers can append a file name directly.
        downloadDir = appRoot + "/download/";
        tempDir = appRoot + "/temp/";
        videoDir = appRoot + "/video/";
        audioDir = appRoot + "/audio/";

        File downloadFile = new File(downloadDir);
        if (!downloadFile.exists()) {
            downloadFile.mkdirs();
        }
        File tempFile = new File(tempDir);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        File videoFile = new File(videoDir);
        if (!videoFile.exists()) {
            videoFile.mkdirs();
        }
        File audioFile = new File(audioDir);
        if (!audioFile.exists()) {
            audioFile.mkdirs();
        }
    }

    /**
     * Recursively delete {@code dir} and everything in it.
     *
     * @return result
     */
    public static boolean deleteRecursively(File dir) {
        // The result is combined with &= so one failure makes the whole call return false, while
        // the loop still tries to delete every remaining child.
        boolean result = true;
        if (dir.exists()) {
            if (dir.isDirectory()) {
                for (File child : dir.listFiles()) {
                    result &= deleteRecursively(child);
                }
                result &= dir.delete(); // Delete empty directory.
            }
            if (dir.isFile()) {
                result &= dir.delete(); // Delete file.
            }
            if (!result) {
                final String tag = null;
                Log.e(tag, "Delete failed;");
            }
            return result;
        } else {
            final String tag = null;
            Log.e(tag, "File does not exist.");
            return false;
        }
    }

    /**
     * 清除dir下面的内容
     */
    public static boolean clearChildren(File dir) {
        // Deletes only the contents and keeps dir itself. A plain file returns false and is not
        // touched.
        boolean result = true;
        if (dir.exists()) {
            if (dir.isDirectory()) {
                result = true;
                for (File child : dir.listFiles()) {
                    result &= deleteRecursively(child);
                }
            } else {
                result = false;
            }
            return result;
        } else {
            final String tag = null;
            Log.e(tag, "File does not exist.");
            return false;
        }
    }

    public static String fileNameFromUrl(String downUrl) {

        String result = null;
        // With a query string, the name is the text between the last "/" before the first "?" and
        // that "?". For example, "a/b/app.apk?v=2" yields "app.apk"; without "?" it is everything
        // after the last "/".
        if (downUrl.lastIndexOf("?") > 1) {
            result = downUrl.substring(downUrl.lastIndexOf("/", downUrl.indexOf("?")) + 1, downUrl.indexOf("?"));
        } else {
            result = downUrl.substring(downUrl.lastIndexOf("/") + 1);
        }
        // A URL ending in "/" gives an empty segment, so a random UUID with an ".apk" suffix is
        // used as the name.
        if (result == null || "".equals(result.trim())) {
            result = UUID.randomUUID() + ".apk";
        }
        return result;
    }

}
