package storage;

import android.content.Context;

import java.io.File;

/**
 * The collection SDK's working files: one folder in the app's cache, which its cache clean-up
 * deletes whole.
 */
public final class FileDirs {

    private static final String ROOT_NAME = "onesdk";

    private FileDirs() {
    }

    public static File getRootDir(Context context) {
        return new File(context.getCacheDir(), ROOT_NAME);
    }

    /** A folder under the root, by its relative path; not made here. */
    public static File getSubDir(Context context, String path) {
        return new File(getRootDir(context), path);
    }
}
