package utils;

import java.io.File;

/**
 * File helpers of the collection SDK.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes a file, or a folder with all it holds; a missing file is left as it is. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
