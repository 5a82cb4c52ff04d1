/*
 * Groups an upload's type, a file id string and the File itself, each with a plain getter and
 * setter.
 */
package com.cyvatia.c2._comm.entity.request;

import java.io.File;
import java.io.Serializable;

/**
 * 描述：文件上传的请求实体类
 * The file is kept as a File reference; its contents are read when the upload is sent.
 */
public class UploadRequest implements Serializable {
    String type;
    String fileUuid;
    /**
     * java.io.File is Serializable, so the whole request can still be serialized; only the path is
     * kept, not the bytes.
     */
    File file;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileUuid() {
        return fileUuid;
    }

    public void setFileUuid(String fileUuid) {
        this.fileUuid = fileUuid;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
