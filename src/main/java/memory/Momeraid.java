package memory;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;

import app.core.log.DriverLogger;

/**
 * Watches the system's memory warnings while the home page lives and hands each one on as the
 * local broadcast "trigger_low_memory", which the home page answers by freeing memory.
 */
public final class Momeraid implements ComponentCallbacks2 {

    private boolean started;

    private static class InstanceHolder {
        private static final Momeraid INSTANCE = new Momeraid();
    }

    private Momeraid() {
    }

    public static Momeraid getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized void start() {
        if (!started) {
            DriverApplication.getInstance().registerComponentCallbacks(this);
            started = true;
        }
    }

    public synchronized void stop() {
        if (started) {
            DriverApplication.getInstance().unregisterComponentCallbacks(this);
            started = false;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Only the running-low levels and the low-memory call are told; the background trims are
        // the system's own.
        if (level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_RUNNING_CRITICAL) {
            trigger("onTrimMemory " + level);
        }
    }

    @Override
    public void onLowMemory() {
        trigger("onLowMemory");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    private void trigger(String reason) {
        DriverLogger.getInstance().debugMessage("MEMORYOPT :Momeraid " + reason);
        LocalBroadcastManager.getInstance(DriverApplication.getInstance())
                .sendBroadcast(new Intent("trigger_low_memory"));
    }
}
