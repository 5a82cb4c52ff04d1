/*
 * Gives a write stream for a path, making any missing parent folders first; a null path or a
 * failed open yields null instead of an exception.
 */
package com.app.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class IoUtil {

    /**
     * Opens the file for writing, creating its folders first, and replaces any old contents.
     * Returns null when the file cannot be opened.
     */
    public static FileOutputStream openFileOutputStream(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // A path with no folder part has a null parent and is opened as it is.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            LogUtil.error("open file异常: " + path, e);
            return null;
        }
    }
}
