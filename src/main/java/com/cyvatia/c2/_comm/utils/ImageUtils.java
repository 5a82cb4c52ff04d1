/*
 * Decodes local images at reduced size and writes JPEG copies. Every decode entry point forwards
 * to decodeSampledBitmap, which reads the image bounds first and then decodes once with a
 * power-of-two sample size. compressImage uses the same two-pass decode on the longest side,
 * scales what is left exactly, and passes the result to writeJpeg, which saveBitmap also uses.
 * compressImage recycles every bitmap it creates, while saveBitmap leaves the caller's bitmap
 * alone.
 */
package com.cyvatia.c2._comm.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <B>ImageUtils</B> 图片解码、压缩与保存
 * The decoders read a local file sampled down to about the requested width, so a large photo
 * never loads at full size; they return null when the file cannot be decoded.
 */
public class ImageUtils {

    /** Longest side of an image prepared for upload. */
    private static final int UPLOAD_MAX_SIDE = 1280;

    public static Bitmap decodeSampledBitmap(String path, int reqWidth) {
        if (path == null || reqWidth <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; for a file
        // that is not a readable image they stay non-positive, which the next check catches.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // A file already narrower than reqWidth keeps sample size 1, so it is decoded at full size
        // and never enlarged.
        int sampleSize = 1;
        // Halves while the result would still be at least the requested width, e.g. 4000 px
        // wide for 180 px gives a sample size of 16 (250 px).
        while (options.outWidth / (sampleSize * 2) >= reqWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // This second decode can still return null, which is passed on to the caller.
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getSampledBitmap(String path, int reqWidth) {
        return decodeSampledBitmap(path, reqWidth);
    }

    public static Bitmap scaleBitmap(String path, int reqWidth) {
        return decodeSampledBitmap(path, reqWidth);
    }

    public static Bitmap compress(String path, int reqWidth) {
        return decodeSampledBitmap(path, reqWidth);
    }

    public static Bitmap loadThumbnail(String path, int reqWidth) {
        return decodeSampledBitmap(path, reqWidth);
    }

    /**
     * Writes a JPEG copy of the source, with its longest side at most 1280 px, to destPath at the
     * given quality and returns destPath. If the source cannot be read or the copy not written,
     * the source path is returned so the original file is used instead.
     */
    public static String compressImage(String srcPath, String destPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return srcPath;
        }
        // Samples on the longest side so portrait and landscape photos are limited alike: for
        // 4000x3000, 4000/2=2000 is at least 1280 but 4000/4=1000 is not, so the sample size is 2
        // and about 2000x1500 is decoded.
        int longest = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longest / (sampleSize * 2) >= UPLOAD_MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        // Measured on the decoded bitmap, since sampling only halves; in the example 2000 exceeds
        // 1280, so scale 0.64 gives 1280x960.
        longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > UPLOAD_MAX_SIDE) {
            float scale = (float) UPLOAD_MAX_SIDE / longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can hand back the same object, and recycling it then would
            // destroy the bitmap about to be written.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        boolean written = writeJpeg(bitmap, new File(destPath), quality);
        // Recycled whether or not the write succeeded.
        bitmap.recycle();
        return written ? destPath : srcPath;
    }

    /**
     * Saves the bitmap as a JPEG named fileName in dir and returns its path, or null when there
     * is no bitmap or the file cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String fileName) {
        if (bitmap == null || dir == null || fileName == null) {
            return null;
        }
        File file = new File(dir, fileName);
        // Quality is fixed at 90; the bitmap is not recycled, so the caller still owns it.
        return writeJpeg(bitmap, file, 90) ? file.getAbsolutePath() : null;
    }

    private static boolean writeJpeg(Bitmap bitmap, File file, int quality) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the directory still cannot be created, the FileOutputStream below throws
            // FileNotFoundException, an IOException, and the method returns false.
            parent.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // compress itself returns false when encoding fails; quality is the JPEG quality from
            // 0 to 100.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closed in finally so the file handle is released on success and failure alike; a
            // failed close is only logged and does not change the returned value.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
