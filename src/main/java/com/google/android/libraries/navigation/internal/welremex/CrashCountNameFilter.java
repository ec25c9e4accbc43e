/*
 * Applies the same prefix test as CrashCountFilter. CrashFiles.clearCrashState uses its shared
 * instance to find every crash-count marker to delete.
 */
package com.google.android.libraries.navigation.internal.welremex;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashCountNameFilter implements FilenameFilter {
    public static final CrashCountNameFilter instance = new CrashCountNameFilter(0);

    private CrashCountNameFilter() {
    }

    @Override
    public final boolean accept(File directory, String str) {
        return str.startsWith("_google_maps_sdk_crash_count_");
    }

    public CrashCountNameFilter(int i) {
    }
}
