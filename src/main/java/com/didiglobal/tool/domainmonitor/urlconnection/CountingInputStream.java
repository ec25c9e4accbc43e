/*
 * Wraps an InputStream, delegates each overridden call to it, and tallies the bytes that read and
 * skip actually return. On close it closes the wrapped stream first, then reports the running
 * total to the ReadCallback and zeroes it. A second close with no reads in between reports 0. If
 * the wrapped close throws, the callback is not invoked. MonitoredHttpURLConnection uses it to
 * learn the response size.
 */
package com.didiglobal.tool.domainmonitor.urlconnection;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends InputStream {
    private final InputStream wrapped;
    private long byteCount;
    private final ReadCallback callback;

    /**
     * Receives the byte total on each close that gets past the wrapped close.
     */
    interface ReadCallback {
        void onFinished(long readBytes);
    }

    public CountingInputStream(@NonNull InputStream wrapped, @NonNull ReadCallback callback) {
        this.wrapped = wrapped;
        this.callback = callback;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
        callback.onFinished(byteCount);
        byteCount = 0;
    }

    @Override
    public synchronized void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public int read() throws IOException {
        int b = wrapped.read();
        // A result of -1 marks end of stream and is not counted.
        if (b != -1) {
            countBytes(1);
        }
        return b;
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long num = wrapped.skip(byteCount);
        // Skipped bytes are counted like read bytes, so the total is how far the stream advanced.
        countBytes((int) num);
        return num;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int len = wrapped.read(buffer);
        // A -1 end-of-stream or 0 result is dropped by countBytes.
        countBytes(len);
        return len;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int len = wrapped.read(buffer, offset, count);
        countBytes(len);
        return len;
    }

    private void countBytes(int numBytes) {
        // Ignores 0 and -1, so end-of-stream results never lower the total.
        if (numBytes > 0) {
            byteCount += numBytes;
        }
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public boolean equals(Object o) {
        // Compares against the wrapped stream, so equality and hashing follow the wrapped object
        // rather than this wrapper.
        return wrapped.equals(o);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public String toString() {
        return wrapped.toString();
    }
}
