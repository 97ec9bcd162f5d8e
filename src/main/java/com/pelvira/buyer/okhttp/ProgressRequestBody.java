/*
 * Wraps an OkHttp RequestBody so each write through it reports the running byte count to a
 * ProgressRequestListener; the type and length come from the wrapped body. The static helpers
 * build the multipart parts the upload calls use: an image file part wrapped this way, and
 * plain-text parts.
 */
package com.pelvira.buyer.okhttp;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that reports to its listener as it is written.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final ProgressRequestListener listener;

    public ProgressRequestBody(RequestBody body, ProgressRequestListener listener) {
        this.body = body;
        this.listener = listener;
    }

    /** The picture at the path as the multipart "file" part, reporting its upload to the listener. */
    public static MultipartBody.Part imagePart(String path, ProgressRequestListener listener) {
        File file = new File(path);
        return MultipartBody.Part.createFormData("file", file.getName(),
                new ProgressRequestBody(RequestBody.create(MediaType.parse("image/*"), file), listener));
    }

    /** A plain-text multipart part. */
    public static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // total is the wrapped body's length. If that is -1, meaning unknown, written never equals
        // it, so done is never reported true.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are passed on before counting, so the listener hears only of bytes already
                // handed to the real sink, on whatever thread OkHttp writes.
                super.write(source, byteCount);
                written += byteCount;
                listener.onRequestProgress(written, total, written == total);
            }
        });
        body.writeTo(counting);
        // The buffered wrapper holds bytes until it is flushed; without this flush, the tail and
        // the final report with done true would be missing.
        counting.flush();
    }
}
