package com.didi.map.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

/**
 * Reports the driver's choice in the navigation-app dialogs to the analytics store.
 */
public final class TrackLogger {
    private TrackLogger() {
    }

    /** Reports go through the analytics store, which needs nothing from the context. */
    public static void init(Context context) {
    }

    /**
     * scene is the dialog ("setting" or "trip"), navApp the package chosen (or "local_google" for
     * the built-in navigation), closed whether the dialog was closed without a choice.
     */
    public static void record(String scene, String navApp, boolean closed) {
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        params.put("nav_app", navApp);
        params.put("is_close", closed ? 1 : 0);
        OmegaSDKAdapter.trackEvent("map_navi_app_pop_ck", params);
    }
}
