/*
 * Counts launches with marker files in the app's files directory. Each trackLaunch finds the
 * highest crash-count marker, writes the next one and deletes the old one. Once the next count
 * would reach crashThreshold, it creates the recovery marker instead. The method is synchronized
 * on the class, so concurrent calls do not interleave their file steps.
 */
package com.google.android.libraries.navigation.internal.welremex;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public final class CrashDetector {
    private static final String TAG = "a";
    public static final AtomicInteger crashThreshold = new AtomicInteger(2);

    public static synchronized void trackLaunch(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        int maxCrashCount = findMaxCrashCount(path);
        String crashCountFileName = "_google_maps_sdk_crash_count_" + maxCrashCount;
        // With the default threshold of 2, the first launch finds no marker, so the max is 0 and i
        // is 1. It writes _count_1 and deletes nothing, because i > 1 fails. The next launch finds
        // 1, so i is 2, which reaches the threshold. It creates the recovery marker and deletes
        // _count_1 only if that marker was newly created.
        int i = maxCrashCount + 1;
        // Once the threshold is reached, request recovery instead of counting further.
        if (i >= crashThreshold.get()) {
            if (CrashFiles.createMarker(path, "_google_maps_sdk_recovery_needed_")) {
                CrashFiles.deleteFile(path, crashCountFileName);
            }
        } else if (CrashFiles.createCrashCountMarker(path, i) && i > 1) {
            CrashFiles.deleteFile(path, crashCountFileName);
        }
    }

    private static int parseCrashCount(String str) {
        // Takes the text after the last underscore, so _google_maps_sdk_crash_count_3 gives 3. A
        // non-numeric tail counts as 0.
        int lastIndexOf = str.lastIndexOf("_") + 1;
        try {
            return Integer.parseInt(str.substring(lastIndexOf));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int findMaxCrashCount(String directoryPath) {
        int maxCount = 0;
        String[] files = CrashFiles.listCrashCounts(directoryPath);
        // A null listing, such as for a directory that cannot be read, is treated as a count of 0.
        if (files != null) {
            for (String name : files) {
                int crashCount = parseCrashCount(name);
                if (crashCount > maxCount) {
                    maxCount = crashCount;
                }
            }
        }
        return maxCount;
    }

    private CrashDetector() {
    }
}
