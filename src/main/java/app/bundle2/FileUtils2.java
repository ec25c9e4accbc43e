package app.bundle2;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File helpers of the bundle store: its folders under the app's files, text files, copies and
 * deletes.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /**
     * The folder of that name under the app's files, made if missing.
     */
    public static File getRootDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    /**
     * The folder at that path under the app's files, made if missing.
     */
    public static File getSubDir(Context context, String path) {
        return getRootDir(context, path);
    }

    /**
     * The file's text, or null when it cannot be read.
     */
    public static String readText(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeText(String path, String text) throws IOException {
        Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }

    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
