/*
 * Reads a whole input stream as UTF-8 text in 2048-char chunks. An IOException ends reading and
 * returns what was decoded so far, and the stream is not closed here.
 */
package app.omega2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class StringStreams {
    public static String readString(InputStream is) {
        char[] buff = new char[2048];
        Reader reader = null;
        StringBuilder str = new StringBuilder();

        try {
            reader = new InputStreamReader(is, "UTF-8");
            int size;
            while ((size = reader.read(buff, 0, buff.length)) >= 0) {
                str.append(buff, 0, size);
            }
        } catch (IOException e) {}
        return str.toString();
    }
}
