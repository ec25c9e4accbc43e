package com.didichuxing.foundation.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether the app runs as a debuggable build.
 */
public final class DebugUtil {

    private DebugUtil() {
    }

    /** True when the context's application is marked debuggable. */
    public static boolean isDebug(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        return appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
