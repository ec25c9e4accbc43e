/*
 * Static helpers that create, test, list and delete the marker files that CrashDetector relies on,
 * each named inside a given directory path. Markers are empty files whose presence alone is the
 * signal. clearCrashState removes the recovery marker and all crash-count markers.
 */
package com.google.android.libraries.navigation.internal.welremex;

import java.io.File;
import java.io.IOException;

public final class CrashFiles {
    private static final String TAG = "c";

    public static void deleteFile(String directory, String name) {
        // The delete result is discarded, so a missing file raises no error.
        new File(directory, name).delete();
    }

    public static boolean createMarker(String directory, String name) {
        File file = new File(directory, name);
        try {
            // Gives true only when the file is newly created. An existing file or an IOException
            // both give false.
            if (file.createNewFile()) {
                return true;
            }
        } catch (IOException e) {
            // Ignored
        }
        return false;
    }

    public static boolean hasCrashMarker(String directory) {
        return new File(directory, "_google_maps_sdk_crash_").exists();
    }

    public static String[] listCrashCounts(String directory) {
        // File.list returns null when the path cannot be listed.
        return new File(directory).list(CrashCountFilter.instance);
    }

    public static boolean createCrashCountMarker(String directory, int count) {
        return createMarker(directory, "_google_maps_sdk_crash_count_" + count);
    }

    public static boolean hasRecoveryMarker(String directory) {
        return new File(directory, "_google_maps_sdk_recovery_needed_").exists();
    }

    public static void clearCrashState(String directory) {
        deleteFile(directory, "_google_maps_sdk_recovery_needed_");
        for (String name : new File(directory).list(CrashCountNameFilter.instance)) {
            deleteFile(directory, name);
        }
    }

    private CrashFiles() {
    }
}
