package tracking;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;

import analytics.AnalyticsSender;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the figures of an order's navigation: the distance left when the trip's first
 * remaining distance came.
 */
public final class OrderStatsHelper {
    private OrderStatsHelper() {
    }

    public static void reportFirstRemainDistance(OrderInfo orderInfo, int remainMeters) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderInfo != null ? orderInfo.getOrderId() : "");
        params.put("eda", remainMeters);
        AnalyticsSender.track("map_d_navi_first_eda", params);
    }
}
