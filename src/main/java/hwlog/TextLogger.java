package hwlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * The navigation's text log: each printed line is appended, with the time and the user id, to
 * text.log in the log folder (nothing is written before a folder is set).
 */
public final class TextLogger {

    private static volatile String userId = "";
    private static volatile File logDir;

    private TextLogger() {
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static void setLogDir(String dir) {
        logDir = dir == null ? null : new File(dir);
    }

    public static synchronized void print(String line) {
        File dir = logDir;
        if (dir == null || line == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        try (Writer out = new FileWriter(new File(dir, "text.log"), true)) {
            out.write(System.currentTimeMillis() + " " + userId + " " + line + "\n");
        } catch (IOException ignored) {
            // A log that cannot be written is dropped.
        }
    }
}
