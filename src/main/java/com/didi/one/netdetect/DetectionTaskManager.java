package com.didi.one.netdetect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

import detect.AlviNiaParams;

/**
 * Network detection: once started, it checks the device's connection every minute on its own
 * thread while the app is in the foreground, and hands each result to the callback given at init.
 */
public final class DetectionTaskManager {

    /** Receives each detection result. */
    public interface Callback {
        String onResult(Map<String, Object> result);
    }

    private static final long INTERVAL_MS = 60_000L;
    private static volatile DetectionTaskManager instance;

    private Context context;
    private AlviNiaParams params;
    private Callback callback;
    private Handler handler;
    private boolean started;
    private boolean paused;

    private final Runnable detectTask = new Runnable() {
        @Override
        public void run() {
            detectOnce();
            synchronized (DetectionTaskManager.this) {
                if (!paused) {
                    handler.removeCallbacks(this);
                    handler.postDelayed(this, INTERVAL_MS);
                }
            }
        }
    };

    public static DetectionTaskManager getInstance() {
        if (instance == null) {
            synchronized (DetectionTaskManager.class) {
                if (instance == null) {
                    instance = new DetectionTaskManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context, AlviNiaParams params, Callback callback) {
        this.context = context.getApplicationContext();
        this.params = params;
        this.callback = callback;
    }

    public synchronized void start() {
        if (started || context == null) {
            return;
        }
        started = true;
        HandlerThread thread = new HandlerThread("net-detect");
        thread.start();
        handler = new Handler(thread.getLooper());
        if (!paused) {
            handler.post(detectTask);
        }
    }

    public synchronized void onForeground() {
        paused = false;
        if (started) {
            handler.removeCallbacks(detectTask);
            handler.post(detectTask);
        }
    }

    public synchronized void onBackground() {
        paused = true;
        if (started) {
            handler.removeCallbacks(detectTask);
        }
    }

    private void detectOnce() {
        Map<String, Object> result = new HashMap<>();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        result.put("connected", info != null && info.isConnected());
        result.put("network", info == null ? "none" : info.getTypeName());
        result.put("experiment", params.experimentName);
        result.put("city_id", params.cityId);
        result.put("country_code", params.countryCode);
        result.put("time", System.currentTimeMillis());
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
