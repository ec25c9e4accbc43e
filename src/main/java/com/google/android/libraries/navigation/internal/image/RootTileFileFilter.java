/*
 * Accepts only regular files whose names start with "tile" and end with "_0_0_0", so a directory
 * with such a name is rejected; toString returns a fixed label.
 */
package com.google.android.libraries.navigation.internal.image;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileFilter;

final class RootTileFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(@NonNull File pathname) {
        return pathname.isFile() && pathname.getName().startsWith("tile") && pathname.getName().endsWith("_0_0_0");
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ROOT_TILE_FILE_FILTER";
    }
}
