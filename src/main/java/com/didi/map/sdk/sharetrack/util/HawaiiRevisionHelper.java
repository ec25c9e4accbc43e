/*
 * Singleton whose isRevision() reports what NavModelChecker.isDMapDNav() currently returns.
 */
package com.didi.map.sdk.sharetrack.util;

import androidx.annotation.Keep;

import map.nav.NavModelChecker;

/**
 * @description 夏威夷改版标记
 */
@Keep
public class HawaiiRevisionHelper {

    private HawaiiRevisionHelper() {
    }

    private static final HawaiiRevisionHelper sInstance = new HawaiiRevisionHelper();

    public static HawaiiRevisionHelper getInstance() {
        return sInstance;
    }

    /**
     * The check runs on every call and is never cached, so the answer follows the checker's
     * current state.
     */
    public boolean isRevision() {
        return NavModelChecker.isDMapDNav();
    }

}
