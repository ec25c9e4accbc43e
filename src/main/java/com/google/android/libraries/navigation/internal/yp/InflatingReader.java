/*
 * Decompresses a byte array with one reusable raw-deflate Inflater (nowrap mode, with no zlib
 * header) and hands the output to a StreamParser. parse can run repeatedly because its finally
 * block resets the inflater each time. close ends the inflater, after which the reader must not be
 * used.
 */
package com.google.android.libraries.navigation.internal.yp;

import com.google.android.libraries.navigation.internal.style.t_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

public final class InflatingReader implements Closeable {
    public final Inflater inflater = new Inflater(true);

    InflatingReader() {
    }

    public final <T> T parse(byte[] content, StreamParser<T> parser) throws IOException {
        this.inflater.setInput(content);
        try {
            return parser.parse(t_2.a(new InflaterStream(this), 4096));
        } finally {
            this.inflater.reset();
        }
    }

    @Override
    public final void close() {
        this.inflater.end();
    }
}
