/*
 * Measures the size of the content behind a URI and copies a stream into a file path.
 */
package driver.support;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.foundation.io.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public abstract class FileUtils {

    /**
     * file: URIs with a path are measured with File.length. Other URIs, and file: URIs without a
     * path, are queried through the ContentResolver for OpenableColumns.SIZE. The result is 0 when
     * the cursor is null, has no row or the size is empty.
     */
    public static long getUriSize(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                return new File(path).length();
            }
        }
        ContentResolver contentResolver = DriverApplication.getInstance().getContentResolver();
        Cursor returnCursor = contentResolver.query(uri, null, null, null, null);
        if (returnCursor != null) {
            // The finally block closes the cursor on every path, including a NumberFormatException
            // from parseLong, which still reaches the caller.
            try {
                if (!returnCursor.moveToFirst()) {
                    return 0;
                }
                int fileSizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                String fileSize = returnCursor.getString(fileSizeIndex);
                if (!TextUtils.isEmpty(fileSize)) {
                    return Long.parseLong(fileSize);
                }
            } finally {
                returnCursor.close();
            }
        }
        return 0;
    }

    /**
     * Returns false for a null or empty path, a null stream or any write error, and true after the
     * copy. Only the output stream is closed here; the source stays the caller's to close.
     */
    public static boolean copyStreamToFile(String targetPath, InputStream srcStream) {
        if (targetPath == null || targetPath.length() <= 0 || srcStream == null) {
            return false;
        }

        try {
            FileOutputStream out = new FileOutputStream(targetPath);
            try {
                IoUtils.copy(srcStream, out);
            } finally {
                IoUtils.closeQuietly(out);
            }
            return true;
        } catch (Exception e) {
            // ignore.
        }
        return false;
    }

}
