/*
 * Holds only the upload callback, which reports the resulting url and an error code.
 */
package com.cyvatia.c2._comm.utils;

/**
 * <B>UploadUtil</B> 上传文件公用
 */
public class UploadUtil
{
    public interface UploadListener
    {
        void onFinish(String url, int errorCode);
    }
}
