package nettrack;

import android.util.Log;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import netmonitor.NetworkMonitor;

/** Tracks the requests that the request listeners pass on, as the event "tech_net_request". */
public final class NetTracker {

    private NetTracker() {
    }

    public static void trackRequest(String api, String url, int statusCode, long costTime, String error,
                                    String traceId, String channel) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("api", api);
        attrs.put("url", url);
        attrs.put("code", statusCode);
        attrs.put("cost", costTime);
        attrs.put("error", error);
        attrs.put("trace_id", traceId);
        attrs.put("channel", channel);
        if (NetworkMonitor.isDebug()) {
            Log.d("NetTracker", "request " + attrs);
        }
        OmegaSDKAdapter.trackEvent("tech_net_request", attrs);
    }
}
