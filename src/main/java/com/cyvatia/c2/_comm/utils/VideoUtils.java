/*
 * Grabs a video frame through ThumbnailUtils and can crop it, recycling the uncropped frame when
 * it does.
 */
package com.cyvatia.c2._comm.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * <B>VideoUtils</B> 视频帧提取
 */
public class VideoUtils {

    /**
     * Takes a frame of the video as a thumbnail of the given kind (MediaStore.Video.Thumbnails
     * MINI_KIND or MICRO_KIND) and crops it to width x height around its centre. Returns null
     * when no frame can be read.
     */
    public static Bitmap extractFrame(String videoPath, int width, int height, int kind) {
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // A non-positive width or height skips cropping and returns the frame as decoded.
        if (frame == null || width <= 0 || height <= 0) {
            return frame;
        }
        // Scales the frame to cover width x height before cropping; OPTIONS_RECYCLE_INPUT frees
        // the original frame.
        return ThumbnailUtils.extractThumbnail(frame, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
