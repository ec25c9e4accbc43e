package com.didi.dynamic.manager;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the hot patch engine's manager (not served by a registry; the engine is not rebuilt):
 * this host has no downloaded patches, so there is none to apply, and starting it downloads none.
 */
public final class DynamicManager {

    private static volatile DynamicManager instance;

    private static String host;

    private String appKey;
    private final java.util.Map<Integer, Object> listeners = new java.util.HashMap<>();

    private DynamicManager() {
    }

    public static void setHost(String patchHost) {
        host = patchHost;
    }

    /** Keeps the app key; the user, position and extra values only tell the patch server. */
    public void configure(String key, String user, int cityId, double lat, double lng, String extra) {
        appKey = key;
    }

    public void addListener(int type, Object listener) {
        listeners.put(type, listener);
    }

    public void start() {
        Log.i("DynamicManager", "no patch server for " + appKey + " at " + host + ": nothing downloaded");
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
