/*
 * Wraps an OutputStream, passes writes, flush and close through, and keeps a running count of
 * bytes written. takeCount returns the count and resets it. close reports the count to the
 * optional WriteCallback after closing the wrapped stream, but unlike the input wrapper it does
 * not reset the count.
 */
package com.didiglobal.tool.domainmonitor.urlconnection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends OutputStream {

    private final OutputStream wrapped;
    private long byteCount;
    private final WriteCallback callback;

    interface WriteCallback {
        void onFinished(long writtenBytes);
    }

    /**
     * callback may be null, in which case close only closes the wrapped stream.
     */
    public CountingOutputStream(@NonNull OutputStream wrapped, WriteCallback callback) {
        this.wrapped = wrapped;
        this.callback = callback;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
        if (callback != null) {
            callback.onFinished(byteCount);
        }
    }

    // returns the bytes written so far and resets the count
    public long takeCount() {
        // Example: after writes of 10 and 5 bytes this returns 15, and the next call returns 0
        // unless more is written.
        long currentCount = byteCount;
        byteCount = 0;
        return currentCount;
    }

    @Override
    public void write(byte[] b) throws IOException {
        wrapped.write(b);
        if (b != null) {
            // The whole array length is counted, matching what the wrapped write was given.
            countBytes(b.length);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        wrapped.write(b, off, len);
        // Counting happens after the wrapped write, so a write that throws adds nothing.
        countBytes(len);
    }

    @Override
    public void write(int b) throws IOException {
        wrapped.write(b);
        countBytes(1);
    }

    private void countBytes(int size) {
        if (size > 0) {
            byteCount += size;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return wrapped.equals(obj);
    }

    @Override
    public void flush() throws IOException {
        wrapped.flush();
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return wrapped.toString();
    }
}
