/*
 * Returns a fixed subdirectory under the app-specific external files directory and creates it when
 * it is missing. Null is returned when external storage is not mounted or when getExternalFilesDir
 * returns null. The result of mkdirs is not checked.
 */
package app.audio3;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 描述：音频存放目录
 */
final class AudioStorageDir {

    public static File getStorageDir(Context context) {
        File storageDir = null;
        boolean sdError = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (sdError) {
            storageDir = context.getExternalFilesDir(null);
            if (storageDir != null) {
                storageDir = new File(storageDir.getAbsolutePath(), "\\.WL");
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }
            }
        }
        return storageDir;
    }
}
