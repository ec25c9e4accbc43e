/*
 * Returns true for any context when BuildFlags.isGmsCoreBuild is set; otherwise it returns true
 * only when the context's package name equals one fixed package.
 */
package com.google.android.libraries.navigation.internal.of;

import android.content.Context;

import com.google.android.libraries.navigation.internal.model.BuildFlags;

public final class GmsCheck {
    public static boolean isTrustedCaller(Context context) {
        return BuildFlags.isGmsCoreBuild || "com.google.android.gms".equals(context.getPackageName());
    }
}
