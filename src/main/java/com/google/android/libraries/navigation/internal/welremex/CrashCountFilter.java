/*
 * Filename filter that accepts names starting with the crash-count prefix. CrashFiles uses its
 * shared instance to list crash-count marker files.
 */
package com.google.android.libraries.navigation.internal.welremex;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashCountFilter implements FilenameFilter {
    public static final CrashCountFilter instance = new CrashCountFilter(0);

    private CrashCountFilter() {
    }

    @Override
    public final boolean accept(File directory, String str) {
        // The directory argument is ignored, and only the name's prefix decides.
        return str.startsWith("_google_maps_sdk_crash_count_");
    }

    public CrashCountFilter(int i) {
    }
}
