package app.tripend2;

import android.os.Handler;
import android.os.Looper;

import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsSender;

/**
 * While started, reports every ten seconds where the navigator shows the car against the raw fix
 * and the matched point, with the distances left by each, so that a car drawn away from its
 * route can be found in the data.
 */
public class CarLocationOmegaManager {

    static final String EVENT = "map_car_location_loop_bt";
    static final long INTERVAL_MS = 10_000L;

    private final NaviEventListener source;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            report();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public CarLocationOmegaManager(NaviEventListener source) {
        this.source = source;
    }

    public void start() {
        if (started || source == null) {
            return;
        }
        started = true;
        handler.postDelayed(loop, INTERVAL_MS);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(loop);
    }

    private void report() {
        Map<String, Object> params = new HashMap<>();
        OrderInfo order = source.getOrderInfo();
        params.put("order_id", order == null ? "" : order.getOrderId());
        put(params, "car", source.getCarMarkerLatLng());
        put(params, "match", source.getOriginMatchPointLatLng());
        GeoLocation gps = source.getOriginGpsLocation();
        if (gps != null) {
            params.put("gps_lat", gps.latitude);
            params.put("gps_lng", gps.longitude);
        }
        params.put("car_eda", source.getCarMarkerEDA());
        params.put("match_eda", source.getOriginMatchPointEDA());
        params.put("road_bind", source.getRoadBind());
        params.put("separated", source.isVehicleRouteSeparated() ? 1 : 0);
        AnalyticsSender.send(EVENT, params);
    }

    private static void put(Map<String, Object> params, String prefix, LatLng latLng) {
        if (latLng != null) {
            params.put(prefix + "_lat", latLng.latitude);
            params.put(prefix + "_lng", latLng.longitude);
        }
    }
}
