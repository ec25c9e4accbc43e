/*
 * Stream copy helpers that neither close nor flush the streams they are given; closing is left to
 * callers, for example through closeQuietly.
 */
package app.util3;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    public static long copyWithBuffer(InputStream inputStream, OutputStream outputStream, byte[] buffer) throws IOException {
        int length;
        long total = 0;
        // Copies until read returns -1, adding each chunk's length into a long so counts beyond
        // the int range stay exact.
        while (-1 != (length = inputStream.read(buffer))) {
            outputStream.write(buffer, 0, length);
            total = total + length;
        }
        return total;
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    public static int copyToInt(InputStream inputStream, OutputStream outputStream) throws IOException {
        long total = copy(inputStream, outputStream);
        // A count above Integer.MAX_VALUE returns -1 even though every byte was copied; for
        // example, a 3 GB stream is copied in full but reports -1.
        if (total > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) total;
    }

    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        // A fresh 4 KB buffer per call keeps separate copies from sharing state.
        final byte[] buffer = new byte[4 * 1024];
        return copyWithBuffer(inputStream, outputStream, buffer);
    }

}
