package com.didi.hawaii.utils;

import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;

import java.io.File;

/**
 * Where the navigation keeps its files: the app's external files folder when there is one, else
 * its internal files folder.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static String getStoragePath() {
        Context context = DriverApplication.getInstance();
        if (context == null) {
            return new File(System.getProperty("java.io.tmpdir"), "hawaii").getAbsolutePath();
        }
        File external = context.getExternalFilesDir(null);
        return (external != null ? external : context.getFilesDir()).getAbsolutePath();
    }
}
