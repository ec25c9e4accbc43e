/*
 * Static helpers: random uppercase-alphanumeric strings, the installed version code, a cache file
 * path that prefers external storage, the debuggable flag and a byte count in 1024-based units. No
 * method keeps state between calls, and most failures in the Android lookups give a fallback value
 * instead of an exception.
 */
package app.omega2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import java.io.File;
import java.security.SecureRandom;
import java.util.Random;

public class AppUtils {
    private static final String[] SIZE_UNITS = new String[]{"Byte", "KB", "MB", "GB", "TB"};
    private static volatile int cachedDebugFlag = -1;

    /**
     * Each of the size characters is drawn from 36 symbols by a SecureRandom. A size of 0 gives
     * "", and a negative size throws NegativeArraySizeException.
     */
    public static String randomAlphanumeric(int size) {
        Random rand = new SecureRandom();
        final char[] candinate = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
                'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
                'U', 'V', 'W', 'X', 'Y', 'Z'
        };
        int canLen = candinate.length;
        char[] out = new char[size];

        for (int i = 0; i < size; i++) {
            out[i] = candinate[rand.nextInt(canLen)];
        }

        return new String(out);
    }

    /**
     * 得到软件显示版本信息
     *
     * @return 当前版本信息
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = AssitHookUtil.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing package, returns 1.
            return 1;
        }
    }

    public static File getCacheFile(Context context, String fileName) {
        String cachePath;
        try {
            // The external cache is used only if storage is mounted, is not removable and
            // getExternalCacheDir is non-null. Otherwise, or on an exception, the internal cache
            // dir is used. The file itself is not created.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && !Environment.isExternalStorageRemovable()) {
                File cacheDir = context.getExternalCacheDir();
                if (cacheDir != null) {
                    cachePath = cacheDir.getPath();
                } else {
                    cachePath = context.getCacheDir().getPath();
                }
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } catch (Exception e) {
            cachePath = context.getCacheDir().getPath();
        }

        return new File(cachePath + File.separator + fileName);
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debuggable = true;
            }
        } catch (Exception e) {
        }

        return debuggable;
    }

    public static String formatFileSize(long len) {
        long size = len;

        // Divides by 1024 with truncation until the value is below 1024. For example, 1536 becomes
        // 1 at index 1, giving "1KB". Negative input returns at once with "Byte".
        for (int i = 0; i < SIZE_UNITS.length; i++) {
            if (size < 1024) {
                return size + SIZE_UNITS[i];
            }

            size = size / 1024;
        }

        // Reached only for sizes of 1024 TB or more.
        return "";
    }

    private static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}
