/*
 * Sends three pay-fare change-type click events to the Omega SDK. Before each send, it adds the
 * driver id to the caller's map and writes the map to the debug log. The three public methods
 * differ only in the event name.
 */
package app.tracking7;

import app.core.log.DriverLogger;
import melbeza.DriverPreferences;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class TrackingHelper {
    // A null map gets a throwaway map, so the id is not passed on to the caller.
    private static void addDriverId(Map<String, Object> map) {
        if (map == null) {
            map = new HashMap();
        }

        map.put("driver_id", DriverPreferences.getInstance2().getDriverId());
    }

    /**
     * Renders entries as key=value, each followed by a comma, in the map's iteration order; for
     * example, a map holding a→1 gives {a=1,}, and null gives {}.
     */
    private static String mapToString(Map<String, Object> map) {
        if (map == null) {
            return "{}";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("{");
            Iterator iterator = map.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                builder.append((String) entry.getKey()).append("=").append(entry.getValue()).append(",");
            }

            builder.append("}");
            return builder.toString();
        }
    }

    public static void trackChangeTypeCancel(Map<String, Object> params) {
        // Runs first so that both the log line and the event include driver_id when params is
        // non-null.
        addDriverId(params);
        DriverLogger.getInstance().debugMessage(mapToString(params));
        OmegaSDKAdapter.trackEvent("gd_payfare_changeTypeCancel_ck", params);
    }

    public static void trackChangeTypeConfirm(Map<String, Object> params) {
        addDriverId(params);
        DriverLogger.getInstance().debugMessage(mapToString(params));
        OmegaSDKAdapter.trackEvent("gd_payfare_changeTypeCfm_ck", params);
    }

    public static void trackChangeType(Map<String, Object> params) {
        addDriverId(params);
        DriverLogger.getInstance().debugMessage(mapToString(params));
        OmegaSDKAdapter.trackEvent("gd_payfare_changeType_ck", params);
    }
}
