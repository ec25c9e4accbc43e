/*
 * Copies an input stream to an output stream, and closes streams without throwing.
 */
package app.omega2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public class StreamUtil {
    /**
     * 拷贝输入流到outStream，结束后关闭inputStream和outStream
     */
    public static boolean copyStream(BufferedInputStream inputStream, OutputStream outStream) {
        // Copies one byte at a time through the buffered wrapper. Both streams are closed whether
        // the copy succeeds or fails, and closing the wrapper also closes outStream. An
        // IOException gives false.
        int singleByte;
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(outStream);
            while ((singleByte = inputStream.read()) != -1) {
                out.write(singleByte);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(out);
        }
    }

    /**
     * A null argument is ignored, and an IOException from close is discarded.
     */
    public static void closeQuietly(Closeable closeable){
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {}
        }
    }
}
