package safemodeutil;

import java.io.File;

/** Deletes files and folders with all they hold. */
public final class FileCleaner {

    private FileCleaner() {
    }

    /** True when everything under file (and file itself) is gone. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean success = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                success &= delete(child);
            }
        }
        return file.delete() && success;
    }
}
