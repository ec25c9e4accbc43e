package com.didi.sdk.onehotpatch.downloader;

import android.content.Context;

/**
 * Stand-in for the hot patch engine's download listener (the engine is not rebuilt): the
 * stand-in manager downloads nothing, so it is never called.
 */
public class HotPatchDownloadListener {

    private final Context context;

    public HotPatchDownloadListener(Context context) {
        this.context = context;
    }
}
