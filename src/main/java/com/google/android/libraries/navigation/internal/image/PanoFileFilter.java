/*
 * Accepts only regular files whose names start with "config", so directories are rejected even
 * when their names match; toString gives the filter a fixed label.
 */
package com.google.android.libraries.navigation.internal.image;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileFilter;

final class PanoFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(@NonNull File pathname) {
        return pathname.isFile() && pathname.getName().startsWith("config");
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PANO_FILE_FILTER";
    }
}
