/*
 * Loads a native library by name. When the normal lookup fails, it falls back to an explicit path
 * inside the app's native library directory.
 */
package app.util3;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import app.detect.DetectModelManager;

public class NativeLibLoader {
    public static Context appContext;

    public static void loadLibrary(String libName) {
        try {
            System.loadLibrary(libName);
        } catch (Throwable e) {
            try {
                e.printStackTrace();
                // The fallback needs appContext to be set beforehand. For libName foo it tries
                // nativeLibraryDir/libfoo.so, and does nothing more when that file is missing.
                if (appContext != null) {
                    String dirPath = appContext
                            .getApplicationInfo()
                            .nativeLibraryDir;
                    if (!TextUtils.isEmpty(dirPath)) {
                        String libPath = dirPath + File.separator + "lib" + libName + ".so";
                        File libFile = new File(libPath);
                        if (libFile.exists()) {
                            System.load(libPath);
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
                // Only errors from the fallback reach handleError; the first failure is just
                // printed.
                DetectModelManager.getInstance().handleError(t);
            }
        }
    }
}
