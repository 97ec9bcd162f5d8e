/*
 * Pairs the local file path of a photo with its upload id. The path is fixed at construction, and
 * the id can be set later once the upload has finished.
 */
package com.pelvira.buyer.bean;

/**
 * A picked photo: where it is on the phone and, once uploaded, the server's id for it.
 */
public class LocalPhotoFilePathAndUploadId {
    private String localPath;
    private String uploadId;

    public LocalPhotoFilePathAndUploadId(String localPath, String uploadId) {
        this.localPath = localPath;
        this.uploadId = uploadId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUploadId() {
        return uploadId;
    }

    /**
     * Callers create the object with a null id and fill it in here once the server has returned an
     * id.
     */
    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
