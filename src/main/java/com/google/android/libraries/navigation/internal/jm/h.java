/*
 * Builds paths in the files directory and wraps the platform's emulated and removable storage
 * checks, so paths the platform rejects with IllegalArgumentException report false instead of
 * throwing.
 */
package com.google.android.libraries.navigation.internal.jm;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class h {
    public static File a(Context context, String str) {
        return new File(context.getFilesDir(), str);
    }

    public static boolean a(File file) {
        try {
            return Environment.isExternalStorageEmulated(file);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean b(File file) {
        try {
            return Environment.isExternalStorageRemovable(file);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
