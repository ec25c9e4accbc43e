/*
 * A BufferedInputStream with the default buffer size that reports mark and reset as unsupported,
 * so callers that check markSupported will not try to rewind it.
 */
package atd.a;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class NoMarkBufferedInputStream extends BufferedInputStream {
    public NoMarkBufferedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public boolean markSupported() {
        return false;
    }
}
