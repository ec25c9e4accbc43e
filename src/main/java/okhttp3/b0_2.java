/*
 * An abstract response body over a buffered source, whose content type and length are supplied by
 * subclasses. Factory methods wrap either an existing source or a byte array. The whole-string
 * reader, the stream getter and close all go through the same source, and the string reader closes
 * it when done.
 */
package okhttp3;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import ioutil.IoUtils;
import okio.Buffer;
import okio.BufferedSource;

public abstract class b0_2 implements Closeable {

    public abstract MediaType n();

    /**
     * The source size
     */
    public abstract long m();

    /**
     * Uses the charset named in the content type, falling back to UTF-8 when there is no content
     * type or it names no charset.
     */
    private Charset l() {
        MediaType contentType = n();
        return contentType != null ? contentType.charset(IoUtils.UTF_8) : IoUtils.UTF_8;
    }

    /**
     * The returned body hands out the same source on every u() call, so once w() or close() has
     * closed it, it cannot be read again.
     */
    public static b0_2 s(final MediaType contentType, final long contentLength, final BufferedSource source) {
        if (source == null) throw new NullPointerException("source == null");

        return new b0_2() {
            public MediaType n() {
                return contentType;
            }

            public long m() {
                return contentLength;
            }

            public BufferedSource u() {
                return source;
            }
        };
    }

    /**
     * The length is the array length, so 5 bytes gives m() == 5; content must not be null.
     */
    public static b0_2 t(MediaType contentType, byte[] content) {
        Buffer buffer = new Buffer().write(content);
        return s(contentType, content.length, buffer);
    }

    public final String w() throws IOException {
        BufferedSource source = u();
        try {
            // The source is closed even when reading throws.
            return source.readString(IoUtils.byteCount(source, l()));
        } finally {
            IoUtils.closeQuietly(source);
        }
    }

    /**
     * 获取内容源
     */
    public abstract BufferedSource u();

    /**
     * 获取输入流
     */
    public final InputStream k() {
        // The stream is not closed here; the caller owns it.
        BufferedSource source = u();
        return source.inputStream();
    }

    /**
     * Closes the body.
     */
    @Override
    public void close() {
        IoUtils.closeQuietly(u());
    }
}
