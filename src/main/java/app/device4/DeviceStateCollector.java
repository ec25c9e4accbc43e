/*
 * Builds a fresh JSON snapshot of device state on each collect call: bluetooth on/off, screen
 * orientation, whether GPS or network location is enabled, and wifi on/off. Each private collector
 * writes one key into the shared result object. It writes false when the system service or adapter
 * is missing, and null when reading it throws. The orientation key is written only for portrait or
 * landscape and is otherwise left out.
 */
package app.device4;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import com.didi.dimina.container.DMMina;
import com.didi.dimina.container.util.JsonUtils;

import bridge.JsCallback;

import org.json.JSONObject;

/**
 * Collect device state which may change from time to time.
 */
public class DeviceStateCollector {
    /**
     * Supplies the Context for the location, orientation and wifi lookups; bluetooth uses the
     * process-wide default adapter instead.
     */
    private final DMMina container;

    /**
     * Ctor.
     *
     * @param container Mina container
     */
    public DeviceStateCollector(DMMina container) {
        this.container = container;
    }

    /**
     * Static because it needs no container state; a null default adapter (no bluetooth hardware)
     * is reported as false, not null.
     */
    @SuppressLint("MissingPermission")
    private static void collectBluetooth(JSONObject result) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                JsonUtils.putBoolean(result, "bluetoothEnabled", adapter.isEnabled());
            } else {
                JsonUtils.putBoolean(result, "bluetoothEnabled", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null marks a failed read, so callers can tell it apart from a disabled adapter,
            // which is false.
            JsonUtils.put(result, "bluetoothEnabled", null);
        }
    }

    /**
     * Location counts as enabled if either the GPS or the network provider is on; for example, GPS
     * off and network on gives true.
     */
    private void collectLocation(JSONObject result) {
        try {
            LocationManager manager = (LocationManager) container.getContext().getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                JsonUtils.putBoolean(result, "locationEnabled", manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
            } else {
                JsonUtils.putBoolean(result, "locationEnabled", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonUtils.put(result, "locationEnabled", null);
        }
    }

    /**
     * Orientation values other than portrait or landscape write nothing, so the key may be absent
     * rather than null.
     */
    private void collectOrientation(JSONObject result) {
        try {
            int ori = container.getContext().getResources().getConfiguration().orientation;
            if (ori == Configuration.ORIENTATION_PORTRAIT) {
                JsonUtils.put(result, "deviceOrientation", "portrait");
            } else if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                JsonUtils.put(result, "deviceOrientation", "landscape");
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonUtils.put(result, "deviceOrientation", null);
        }
    }

    private void collectWifi(JSONObject result) {
        try {
            // The wifi service is fetched from the application context, not directly from the
            // container's context.
            WifiManager manager = (WifiManager) container.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager != null) {
                JsonUtils.putBoolean(result, "wifiEnabled", manager.isWifiEnabled());
            } else {
                JsonUtils.putBoolean(result, "wifiEnabled", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonUtils.put(result, "wifiEnabled", null);
        }
    }

    /**
     * Collect device state.
     *
     * @param param    Param
     * @param callback Callback
     * @return result data
     */
    public JSONObject collect(JSONObject param, JsCallback callback) {
        // The keys are filled in a fixed order, and each collector handles its own failure, so one
        // failing read does not stop the others.
        JSONObject result = new JSONObject();
        collectBluetooth(result);
        collectOrientation(result);
        collectLocation(result);
        collectWifi(result);
        return result;
    }
}
