/*
 * Helpers that build extra-data maps for collected events and pick the collection name from the
 * current trace name.
 */
package app.lambo.collect;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.track2.RequestErrorInfo;
import app.track2.TraceConfig;

public class EventIds {
    /**
     * Returns null only when both inputs are null; otherwise it returns a new map, so data is
     * never modified. spanDesc overwrites any "spanDesc" already in data.
     */
    public static Map<String,Object> addSpanDesc(String spanDesc, Map<String, Object> data) {
        Map<String, Object> map;
        if (spanDesc == null && data == null) {
            map = null;
        } else {
            map = new HashMap<>();
            if (data != null) {
                map.putAll(data);
            }
            if (spanDesc != null) {
                map.put("spanDesc", spanDesc);
            }
        }
        return map;
    }

    public static Map<String,Object> addNetworkInfo(Map<String, Object> data, RequestErrorInfo networkInfo) {
        Map<String, Object> map;
        if (networkInfo == null && data == null) {
            map = null;
        } else {
            map = new HashMap<>();
            if (data != null) {
                map.putAll(data);
            }
            if (networkInfo != null) {
                map.put("networkInfo", networkInfo.toString());
            }
        }
        return map;
    }

    public static String getBtCollectName() {
        // For trace name "home" this gives "home_lambo_collect_bt"; a null or empty name gives the
        // bare suffix.
        return !TextUtils.isEmpty(TraceConfig.currentTraceName) ? TraceConfig.currentTraceName+"_lambo_collect_bt" : "lambo_collect_bt";
    }
}
