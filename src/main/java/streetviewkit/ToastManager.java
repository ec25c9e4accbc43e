package streetviewkit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.didichuxing.driver.sdk.DriverApplication;

import java.util.HashMap;

import app.map.track.EventLogger;

/**
 * The street view kit's tracker: gathers one street view load's facts (load time, request count,
 * links, error code, note, big picture state) and sends them as one event on commit; a show is
 * sent at once. It also hands out the street view key.
 */
public final class ToastManager {

    private static final ToastManager INSTANCE = new ToastManager();

    private final HashMap<String, Object> params = new HashMap<>();
    private boolean bigImageReady;

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    /** Answers with the app's street view key and whether the config key is to be used instead. */
    public interface KeyCallback {
        void onKey(String key, boolean useMc);
    }

    public void requestKey(boolean mcKeyEnabled, KeyCallback callback) {
        String key = "";
        Context context = DriverApplication.getInstance().getApplicationContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("com.google.android.geo.API_KEY") != null) {
                key = info.metaData.getString("com.google.android.geo.API_KEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            key = "";
        }
        if (callback != null) {
            callback.onKey(key, mcKeyEnabled);
        }
    }

    public void trackShow(Context context, int viewMode) {
        HashMap<String, Object> show = new HashMap<>();
        show.put("view_mode", viewMode);
        show.put("big_image_ready", bigImageReady ? 1 : 0);
        EventLogger.sendTrack("map_driv_street_view_show_sw", show, "");
    }

    public synchronized void setBigImageReady(boolean ready) {
        bigImageReady = ready;
        params.put("big_image_ready", ready ? 1 : 0);
    }

    public synchronized void trackBigImageFailReason(String reason) {
        params.put("big_image_fail_reason", reason);
    }

    public synchronized void trackErrorCode(int errorCode) {
        params.put("error_code", errorCode);
    }

    public synchronized void trackLoadTime(long loadTime) {
        params.put("load_time", loadTime);
    }

    public synchronized void trackRequestCount(int requestCount) {
        params.put("request_count", requestCount);
    }

    public synchronized void trackAmapUrl(String url) {
        params.put("amap_url", url);
    }

    public synchronized void trackMapboxUrl(String url) {
        params.put("mapbox_url", url);
    }

    public synchronized void trackH5FailImageUrl(String url) {
        params.put("h5_fail_image_url", url);
    }

    public synchronized void trackNativeFailImageUrl(String url) {
        params.put("native_fail_image_url", url);
    }

    public synchronized void trackNote(String note) {
        params.put("note", note);
    }

    /** Sends what was gathered since the last commit, then starts over; nothing gathered sends nothing. */
    public synchronized void commit(Context context) {
        if (params.isEmpty()) {
            return;
        }
        EventLogger.sendTrack("map_driv_street_view_load_sw", new HashMap<>(params), "");
        params.clear();
    }

    /** Drops what was gathered for a load that is not to be sent, as when a new picture is asked for. */
    public synchronized void reset() {
        params.clear();
        bigImageReady = false;
    }

    public synchronized void setState(int state) {
        params.put("state", state);
    }

    public synchronized void setMode(int mode) {
        params.put("view_mode", mode);
    }
}
