/*
 * Callback for upload progress; done is true when bytesWritten equals contentLength.
 */
package com.pelvira.buyer.okhttp;

/**
 * Told how much of a request body has been written.
 */
public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
