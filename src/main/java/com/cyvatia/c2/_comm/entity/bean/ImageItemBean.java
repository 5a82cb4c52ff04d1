/*
 * Pair of compressed and original image references; getString exposes originalImage, not
 * compressImage.
 */
package com.cyvatia.c2._comm.entity.bean;

import com.cyvatia.c2._comm.interfaces.IGetString;

import java.io.Serializable;

public class ImageItemBean implements IGetString,Serializable {
    String compressImage;
    String originalImage;
    public String getCompressImage() {
        return compressImage;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    @Override
    public String getString() {
        return getOriginalImage();
    }
}
