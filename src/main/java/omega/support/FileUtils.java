/*
 * File helpers for the SDK. getTotalSize sums byte lengths under a path, and getOmegaDir hands the
 * directory lookup to OmegaStorage.
 */
package omega.support;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.LinkedList;

public class FileUtils {

    /**
     * Return the size of a file or directory in bytes
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static long getTotalSize(File dir) {
        // A missing path gives 0 and a plain file gives its own length. Directories are walked
        // with the list used as a stack, so no recursion depth builds up.
        long size = 0;
        try {
            if (!dir.exists()) {
                return 0;
            }

            if (!dir.isDirectory()) {
                return dir.length();
            }
            LinkedList<File> dirs = new LinkedList<File>();
            dirs.push(dir);
            while (!dirs.isEmpty()) {
                File[] files = dirs.pop().listFiles();
                // listFiles returns null for a directory it cannot read; that branch is skipped
                // rather than failing the whole sum.
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    if (!file.isDirectory()) {
                        size += file.length();
                    } else {
                        dirs.push(file);
                    }
                }
            }
            return size;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return size;
    }

    public static File getOmegaDir(Context c, @Nullable String dir) {
        return com.didichuxing.omega.sdk.analysis.OmegaStorage.getDir(c, dir);
    }
}
