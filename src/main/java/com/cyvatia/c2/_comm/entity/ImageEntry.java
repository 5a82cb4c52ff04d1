/*
 * Image reference keyed by its url, optionally carrying a loaded Bitmap, with a thumbnail path
 * derived under FileStorage.tempDir.
 */
package com.cyvatia.c2._comm.entity;

import android.graphics.Bitmap;

import com.cyvatia.c2._comm.utils.FileStorage;

public class ImageEntry {

    String url;
    String thumbUrl;
    Bitmap bitmap;

    public ImageEntry(String url) {
        this.url = url;
    }

    public ImageEntry(String url, Bitmap bitmap) {
        this.url = url;
        this.bitmap = bitmap;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Rebuilds the path on every call as tempDir, plus the file name that
     * FileStorage.fileNameFromUrl returns, plus "_s". With a null url it returns the last value
     * built, which is null if none was built.
     */
    public String getThumbUrl() {
        if (url != null) {
            String imgName = FileStorage.fileNameFromUrl(url) + "_s";
            thumbUrl = FileStorage.tempDir + imgName;
        }
        return thumbUrl;
    }

    /**
     * Equality and hashCode use url only and ignore bitmap, so entries for the same url collapse
     * in sets. A null url throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageEntry that = (ImageEntry) o;

        return url.equals(that.url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
