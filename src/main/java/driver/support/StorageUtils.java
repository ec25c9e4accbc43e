/*
 * Reports storage sizes and resolves the app's cache and files directories. formatSize turns byte
 * counts into two-decimal text, stepping by 1024. getStorageFreeSize parses the output of the "df
 * -h" shell command. getExternalStorageSize measures the public DCIM folder. The directory getters
 * pick external storage when it is mounted and internal storage otherwise, creating the folder if
 * it is missing.
 */
package driver.support;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.foundation.io.IoUtils;
import com.didichuxing.foundation.util.FileSizeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class StorageUtils {

    /**
     * Chooses the largest unit the size reaches, with 1024 between units, and formats with "#.00".
     * For example, 1536 becomes 1.5 and so "1.50KB", and 500 gives "500.00B". A size of zero or
     * less gives "0B".
     */
    static String formatSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        DecimalFormat df = new DecimalFormat("#.00");
        String sizeStr = "";
        double decimal;
        if (size < 1024) {
            sizeStr = df.format((double) size) + "B";
        } else if (size < 1048576) {
            decimal = (double) size / (double) 1024;
            sizeStr = df.format(decimal) + "KB";
        } else if (size < 1073741824) {
            decimal = (double) size / (double) 1048576;
            sizeStr = df.format(decimal) + "MB";
        } else if (size < 1099511627776L) {
            decimal = (double) size / (double) 1073741824;
            sizeStr = df.format(decimal) + "GB";
        } else {
            decimal = (double) size / (double) 1099511627776L;
            sizeStr = df.format(decimal) + "TB";
        }
        return sizeStr;
    }

    public static String getStorageFreeSize() {
        Process process = null;
        BufferedReader reader = null;
        String rootSpace = null;
        List<String> commands = new ArrayList<>();
        try {
            // Uses the fourth column of the df output as each filesystem's free space, converts G to M by
            // multiplying by 1024, skips K values, and returns the largest; for example, "3.5G"
            // gives "3584.0M".
            process = Runtime.getRuntime().exec("df -h");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String readln;
            while ((readln = reader.readLine()) != null) commands.add(readln);
            float max = 0;
            for (String str : commands) {
                // Runs of spaces become '#' before splitting, so index 3 is the fourth column.
                // Lines with fewer than four fields are skipped.
                String tmp = str.replaceAll(" +", "#");
                String[] tmps = tmp.split("#");
                if (tmps == null || tmps.length < 4) {
                    continue;
                }
                String size = tmps[3];
                // Values without a K, M or G suffix are ignored. A number that fails to parse
                // throws, which ends the scan with a null result.
                if (size.endsWith("K")) {
                    continue;
                } else if (size.endsWith("M")) {
                    if (Float.valueOf(size.substring(0, size.length() - 1)) > max) {
                        max = Float.valueOf(size.substring(0, size.length() - 1));
                    }
                } else if (size.endsWith("G")) {
                    if (Float.valueOf(size.substring(0, size.length() - 1)) * 1024 > max) {
                        max = Float.valueOf(size.substring(0, size.length() - 1)) * 1024;
                    }
                }
            }
            // With no usable line, max stays 0 and the result is "0.0M".
            rootSpace = max + "M";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The process is destroyed and the reader closed whether parsing succeeded or failed.
            if (process != null) {
                process.destroy();
            }
            IoUtils.closeQuietly(reader);
        }
        return rootSpace;
    }

    /**
     * Returns null when external storage is unavailable or measuring fails. Otherwise it returns
     * the size FileSizeUtils reports for the DCIM directory, formatted by formatSize.
     */
    public static String getExternalStorageSize() {
        if (DeviceInfo2.isExternalStorageAvailable()) {
            try {
                long fullSize = FileSizeUtils.getFileSize(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
                return formatSize(fullSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @NonNull
    public static File getCacheDirectory(@Nullable String customName) {
        File file;
        // Uses the external cache when storage is mounted, else the internal cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(DriverApplication.getInstance().getExternalCacheDir(),
                    TextUtils.isEmpty(customName) ? "" : customName);
        } else {
            file = new File(DriverApplication.getInstance().getCacheDir(),
                    TextUtils.isEmpty(customName) ? "" : customName);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @NonNull
    public static File getFilesDirectory(@Nullable String customName) {
        File file;
        // getExternalFilesDir takes the name as its type folder, while the internal branch makes a
        // child of getFilesDir. The null check covers getExternalFilesDir returning null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = DriverApplication.getInstance().getExternalFilesDir(
                    TextUtils.isEmpty(customName) ? "" : customName);
        } else {
            file = new File(DriverApplication.getInstance().getFilesDir(),
                    TextUtils.isEmpty(customName) ? "" : customName);
        }
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @NonNull
    public static File getCacheFile(@Nullable String savePath, @Nullable String fileName) {
        // Places the file under the files directory, not the cache directory. With no fileName,
        // the current time in milliseconds becomes the name, so two calls within the same
        // millisecond give the same file.
        return new File(getFilesDirectory(savePath), TextUtils.isEmpty(fileName)
                ? System.currentTimeMillis() + "" : fileName);
    }

    @NonNull
    public static String getFilesDirectoryPath(@Nullable String customName) {
        return getFilesDirectory(customName).getAbsolutePath();
    }

}
