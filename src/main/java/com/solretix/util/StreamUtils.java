/*
 * Blocking read helpers over an InputStream that fill a given range or buffer, or drain the stream
 * into a new byte array.
 */
package com.solretix.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    private static int bufferSize = 4096;

    public static int readFully(InputStream inputStream, byte[] buffer, int offset, int length) throws IOException {
        int read = 0;
        int total = 0;
        // A read of 0 bytes just loops again. The loop ends once length bytes arrive or read
        // returns -1, so reading a 10-byte stream with length 16 returns 10.
        while (total < length && (read = inputStream.read(buffer, offset + total, length - total)) >= 0) {
            total += read;
        }
        return total;
    }

    public static int readFullBuffer(InputStream inputStream, byte[] buffer) throws IOException {
        return readFully(inputStream, buffer, 0, buffer.length);
    }

    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        while (true) {
            int read = inputStream.read(buffer, 0, buffer.length);
            // End of stream is the only exit, and an empty stream yields an empty array.
            if (read < 0) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }
}
