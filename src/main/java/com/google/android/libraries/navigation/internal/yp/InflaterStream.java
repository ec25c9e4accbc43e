/*
 * Adapts the Inflater owned by an InflatingReader into an InputStream, so that each read pulls
 * decompressed bytes from whatever input that reader has set.
 */
package com.google.android.libraries.navigation.internal.yp;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;

final class InflaterStream extends InputStream {
    private final InflatingReader reader;

    @Override
    public final int read() throws IOException {
        byte[] b = new byte[1];
        int numBytesRead = read(b);
        if (numBytesRead == -1) {
            return numBytesRead;
        }
        // Masking with 0xFF keeps a byte of -1 from looking like end of stream, so it is returned
        // as 255.
        return b[0] & 0xFF;
    }

    @Override
    public final int read(byte[] buf, int off, int len) throws IOException {
        try {
            int readCount = this.reader.inflater.inflate(buf, off, len);
            // Zero bytes with no input left means the data is used up, so -1 signals the end; zero
            // bytes with input still remaining is reported as an error.
            if (readCount <= 0) {
                if (this.reader.inflater.getRemaining() == 0) {
                    return -1;
                }
                throw new IOException("Read no bytes but did not reach end of stream");
            }
            return readCount;
        } catch (DataFormatException e) {
            throw new IOException(e);
        }
    }

    InflaterStream(InflatingReader reader) {
        this.reader = reader;
    }
}
