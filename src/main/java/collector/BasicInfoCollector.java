package collector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import app.core.log.DriverLogger;

/**
 * Collects the device's basic state (battery and network) while the driver is connected.
 */
public final class BasicInfoCollector {

    private static volatile boolean collecting;

    private BasicInfoCollector() {
    }

    public static void start(Context context) {
        collecting = true;
        collect(context);
    }

    public static void stop(Context context) {
        collecting = false;
    }

    /**
     * Takes one reading and logs it; readings are taken only between start and stop.
     */
    public static void collect(Context context) {
        if (!collecting || context == null) {
            return;
        }
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm != null ? cm.getActiveNetworkInfo() : null;
        String type = network != null && network.isConnected() ? network.getTypeName() : "none";
        DriverLogger.getInstance().debugMessageWithTag("BasicInfoCollector", "battery=" + level + " network=" + type);
    }
}
