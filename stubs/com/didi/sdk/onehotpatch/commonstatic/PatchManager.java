package com.didi.sdk.onehotpatch.commonstatic;

import android.content.Context;

/**
 * Stand-in for the hot patch engine's settings (the engine is not rebuilt): the app key is the
 * package name, and there is no patch server.
 */
public final class PatchManager {

    private PatchManager() {
    }

    public static String getAppKey(Context context) {
        return context.getPackageName();
    }

    public static String getHost(Context context) {
        return "";
    }
}
