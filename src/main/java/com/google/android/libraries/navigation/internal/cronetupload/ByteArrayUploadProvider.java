/*
 * Feeds a fixed byte array to Cronet as a request body, copying it out in chunks sized to whatever
 * buffer Cronet offers. An offset field tracks progress across read calls and rewind resets it.
 * The listener hears when the first bytes go out and when the last ones do.
 */
package com.google.android.libraries.navigation.internal.cronetupload;

import com.google.android.libraries.navigation.internal.request.RequestListener;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public class ByteArrayUploadProvider extends UploadDataProvider {
    private final byte[] data;
    private final RequestListener listener;
    private int offset = 0;
    private final Clock timeSource;

    public ByteArrayUploadProvider(ByteArrayOutputStream data, RequestListener listener, Clock timeSource) {
        // Takes a snapshot, so bytes written to the stream afterwards are not uploaded.
        this.data = data.toByteArray();
        this.listener = listener;
        this.timeSource = timeSource;
    }

    @Override
    public long getLength() throws IOException {
        return this.data.length;
    }

    @Override
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        TraceSection traceScope = Tracing.begin("RequestUploader Upload request data");
        try {
            // For example, 10 bytes read into buffers with 4 bytes free go out as 4, 4 and 2, with
            // finish reported on the third call.
            int min = Math.min(byteBuffer.remaining(), this.data.length - this.offset);
            // Offset zero also follows a rewind, so a retried upload reports its start again.
            if (this.offset == 0) {
                this.listener.onUploadStarted(this.timeSource.now());
            }
            byteBuffer.put(this.data, this.offset, min);
            this.offset += min;
            if (this.offset == this.data.length) {
                this.listener.onUploadFinished(this.timeSource.now());
            }
            uploadDataSink.onReadSucceeded(false);
        } catch (Throwable th) {
            if (traceScope != null) {
                try {
                    traceScope.close();
                } catch (Throwable th2) {
                    Throwables.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceScope != null) {
            traceScope.close();
        }
    }

    @Override
    public void rewind(UploadDataSink uploadDataSink) throws IOException {
        this.offset = 0;
        uploadDataSink.onRewindSucceeded();
    }
}
