/*
 * Reads a single string from the app's manifest meta-data. getMetaData fetches the ApplicationInfo
 * for the context's own package on every call, then looks up the key in its metaData bundle. It
 * returns null when the bundle or the key is absent.
 */
package com.google.android.libraries.navigation.internal.flags6;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

final class MetaDataReader {

    private final Context context;

    MetaDataReader(Context context) {
        this.context = context;
    }

    /** Reads the application info of the given context. */
    private static ApplicationInfo readApplicationInfo(Context context) {
        try {
            return AssitHookUtil.getApplicationInfo(
                    context.getPackageManager(), context.getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrows the lookup failure as an unchecked AssertionError, so callers never have to
            // catch NameNotFoundException.
            throw new AssertionError(e);
        }
    }

    @Nullable
    final String getMetaData(String metaDataKey) {
        ApplicationInfo appInfo = readApplicationInfo(context);
        if (appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey(metaDataKey)) {
            return appInfo.metaData.getString(metaDataKey);
        }
        return null;
    }
}
