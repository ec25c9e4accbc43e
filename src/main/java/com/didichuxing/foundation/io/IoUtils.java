package com.didichuxing.foundation.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;

/**
 * Static helpers only; declared abstract so it is never instantiated.
 */
public abstract class IoUtils {
    /**
     * Copy the contents of the given InputStream to the given OutputStream.
     *
     * @param in  the stream to copy from
     * @param out the stream to copy to
     * @return the number of bytes copied
     * @throws IOException in case of I/O errors
     */
    public static int copy(InputStream in, OutputStream out) throws IOException {
        try {
            int byteCount = 0;
            // Copies in 8 KiB chunks; a 20000-byte input takes three reads of 8192, 8192 and 3616.
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                // The total is an int, so it overflows for more than Integer.MAX_VALUE bytes.
                byteCount += bytesRead;
                out.write(buffer, 0, bytesRead);
            }
            return byteCount;
        } finally {
            // Flushes even when a read or write fails, but never closes either stream.
            out.flush();
        }
    }

    /**
     * Read the content of the given Reader into a String, then close the Reader.
     *
     * @param reader the Reader to read and close
     * @throws IOException
     */
    public static String readTextAndClose(Reader reader) throws IOException {
        try {
            return readText(reader);
        } finally {
            // The reader is closed even when reading throws; an exception from close replaces the
            // read's own exception.
            reader.close();
        }
    }

    /**
     * Read the content of the given InputStream into a byte array, then close the InputStream.
     *
     * @param in the InputStream to read and close
     * @throws IOException
     */
    public static byte[] readBytesAndClose(InputStream in) throws IOException {
        try {
            return readBytes(in);
        } finally {
            // The stream is closed on both success and failure.
            in.close();
        }
    }

    /**
     * Read the content of the given Reader into a String.
     *
     * @param reader the Reader to copy from
     * @return the String that has been read
     * @throws IOException in case of I/O errors
     */
    public static String readText(Reader reader) throws IOException {
        // A 1 KiB char buffer is reused on every read; only the count of chars filled is written
        // out.
        char[] buffer = new char[1024];
        StringWriter writer = new StringWriter();
        int count;
        while ((count = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, count);
        }
        return writer.toString();
    }

    /**
     * Reads until -1 and returns a new array, which is empty when the stream is empty; the stream
     * is left open.
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    /**
     * Accepts null and swallows any IOException from close, so it is fit for finally blocks.
     */
    public static void closeQuietly(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignore) {
        }
    }
}
