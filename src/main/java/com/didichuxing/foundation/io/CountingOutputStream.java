package com.didichuxing.foundation.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A class to keep track of the number of bytes written to an
 * {@link OutputStream}.
 */
public class CountingOutputStream extends java.io.FilterOutputStream {

    /**
     * Counts only bytes passed to write; bytes already in the wrapped stream are not included.
     */
    private long byteCount = 0L;

    /**
     * Creates an <code>OutputStream</code> that counts the number of bytes written.
     *
     * @param outToWrap an <code>OutputStream</code> to be wrapped with a counter.
     */
    public CountingOutputStream(OutputStream outToWrap) {
        super(outToWrap);
    }

    /* (non-Javadoc)
     * @see java.io.FilterOutputStream#write(int)
     */
    @Override
    public void write(int b) throws IOException {
        // The count is only raised after the write returns, so a write that throws adds nothing.
        super.write(b);
        addBytes(1);
    }

    /* (non-Javadoc)
     * @see java.io.FilterOutputStream#write(byte[])
     */
    @Override
    public void write(byte[] bytes) throws IOException {
        // The full array length is counted; the array is written straight to the wrapped
        // stream.
        out.write(bytes);
        addBytes(bytes.length);
    }

    /* (non-Javadoc)
     * @see java.io.FilterOutputStream#write(byte[], int, int)
     */
    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        // The len bytes are counted once, after the underlying write succeeds.
        out.write(bytes, off, len);
        addBytes(len);
    }


    /**
     * Increments the counter of the number of bytes written.
     *
     * @param added The number of bytes to add to the writtern-bytes counter.
     */
    protected void addBytes(long added) {
        // A value of -1 is skipped so an end-of-stream marker never lowers the count; other
        // negative values are still added.
        if (added != -1) {
            byteCount += added;
        }
    }

    /**
     * Returns the number of bytes written to this stream.
     *
     * @return the number of bytes written to this stream.
     */
    public long getByteCount() {
        return this.byteCount;
    }
}
