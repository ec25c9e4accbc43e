/*
 * Reads an InputStream fully into a UTF-8 string in 1 KB chunks and closes the stream after
 * reading. It returns null for a null stream, or when reading or closing throws IOException.
 */
package app.util6;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    public static String readToString(InputStream stream) {
        if (stream == null) {
            return null;
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        try {
            while ((length = stream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            stream.close();
            outputStream.flush();
            outputStream.close();
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
