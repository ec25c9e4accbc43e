package com.didi.dvm.patch.dvm_patch;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The native side of the patch SDK: it keeps the app's key and tracker, and the engines' patch
 * plugins (each joins on its first call). The patches themselves are pulled, checked and run by
 * the Dart side; what one engine's plugin reports (gate keeper, fallback events, a patch file's
 * error count) is passed to the other engines' plugins. No patch is installed natively here, so
 * no page path is ready.
 */
public final class DVMPatchManager {

    static Context context;
    private static String appKey;
    private static EventTracker eventTracker;
    private static final List<DvmPatchPlugin> plugins = new ArrayList<>();
    private static final Map<String, Integer> errorCounts = new HashMap<>();

    private DVMPatchManager() {
    }

    public static void init(Context context, String appKey) {
        DVMPatchManager.context = context;
        DVMPatchManager.appKey = appKey;
    }

    public static void setEventTracker(EventTracker tracker) {
        eventTracker = tracker;
    }

    public static boolean isPathReady(String pagePath, String version) {
        return false;
    }

    /** Asks the first engine's plugin; false when no engine has one. */
    public static void isDVM(String path, ResultCallBack<Boolean> callback) {
        DvmPatchPlugin plugin;
        synchronized (plugins) {
            plugin = plugins.isEmpty() ? null : plugins.get(0);
        }
        if (plugin == null) {
            callback.onResult(false);
        } else {
            plugin.isDVM(path, callback);
        }
    }

    /** Asks each engine's Dart side to pull its patches again. */
    public static void tryPullPatch() {
        for (DvmPatchPlugin plugin : others(null)) {
            plugin.refresh();
        }
    }

    /** The app's key, whether it is debuggable, and the error count of each patch file. */
    public static JSONObject getPatchesInfo(DvmPatchPlugin plugin) {
        join(plugin);
        JSONObject info = new JSONObject();
        try {
            info.put("appKey", appKey);
            info.put("debuggable", DVM.isAppDebuggable());
            synchronized (errorCounts) {
                info.put("errorCounts", new JSONObject(errorCounts));
            }
        } catch (JSONException e) {
            return null;
        }
        return info;
    }

    public static void syncGateKeeper(Map<String, Object> attr, DvmPatchPlugin plugin) {
        join(plugin);
        for (DvmPatchPlugin other : others(plugin)) {
            other.syncGateKeeper(attr);
        }
    }

    /** Tracks the fallback and tells the other engines. */
    public static void syncFallbackEvent(Map<String, Object> attr, DvmPatchPlugin plugin) {
        join(plugin);
        if (eventTracker != null) {
            eventTracker.trackEvent("dvm_patch_fallback", attr);
        }
        for (DvmPatchPlugin other : others(plugin)) {
            other.syncFallbackEvent(attr);
        }
    }

    public static void updateControlFile(String file, Integer errorCount, DvmPatchPlugin plugin) {
        join(plugin);
        int count = errorCount == null ? 0 : errorCount;
        synchronized (errorCounts) {
            errorCounts.put(file, count);
        }
        for (DvmPatchPlugin other : others(plugin)) {
            other.errorCountChanged(file, count);
        }
    }

    private static void join(DvmPatchPlugin plugin) {
        synchronized (plugins) {
            if (!plugins.contains(plugin)) {
                plugins.add(plugin);
            }
        }
    }

    private static List<DvmPatchPlugin> others(DvmPatchPlugin plugin) {
        List<DvmPatchPlugin> list = new ArrayList<>();
        synchronized (plugins) {
            for (DvmPatchPlugin each : plugins) {
                if (each != plugin) {
                    list.add(each);
                }
            }
        }
        return list;
    }
}
