package com.didi.dynamic.manager;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the hot patch engine's manager (not served by a registry; the engine is not rebuilt):
 * this host has no downloaded patches, so there is none to apply.
 */
public final class DynamicManager {

    private static volatile DynamicManager instance;

    private DynamicManager() {
    }

    public static DynamicManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DynamicManager.class) {
                if (instance == null) {
                    instance = new DynamicManager();
                }
            }
        }
        return instance;
    }

    public void applyHotfix() {
        Log.i("DynamicManager", "no hot patch to apply");
    }
}
