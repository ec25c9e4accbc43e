/*
 * Appends text entries to per-name log files under a fixed directory on external storage. writeLog
 * gets the file from createLogFile, which first creates any missing directories and the file
 * itself, then appends one entry and closes the writer.
 */
package app.navconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Objects;

public class LogWriter {



    /**
     * The file name gets a .m suffix. A null path or name throws NullPointerException before
     * anything on disk is touched.
     */
    private static File createLogFile(@NonNull String path, @NonNull String fileName) throws IOException {
        checkNotNull(path);
        checkNotNull(fileName);
        File dirs = new File(path);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        File file = new File(dirs, String.format("%s.m", fileName));
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * An IOException while creating the file propagates to the caller. An IOException while
     * writing is swallowed after a best-effort close. Null contents throws NullPointerException,
     * which this catch does not handle.
     */
    public static void writeLog(String fileName, String contents) throws IOException {
        File file = createLogFile("/sdcard/sctx_log/", fileName);
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file, true);
            appendLine(fileWriter, contents);

            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            if (fileWriter != null) {
                try {
                    fileWriter.flush();
                    fileWriter.close();
                } catch (IOException ie) {
                    // DO NOTHING
                }
            }
        }
    }

    private static void appendLine(@NonNull FileWriter fileWriter, @NonNull String contents) throws IOException {
        checkNotNull(fileWriter);
        checkNotNull(contents);
        // Writing a line break both before and after each entry leaves a blank line between
        // consecutive entries.
        fileWriter.append("\r\n");
        fileWriter.append(contents);
        fileWriter.append("\r\n");
    }

    @NonNull
    static <T> T checkNotNull(@Nullable T reference) {
        return Objects.requireNonNull(reference);
    }
}
