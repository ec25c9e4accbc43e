/*
 * Sends analytics events describing what the order filters decided about each order. Each static
 * method builds a new map of fields and passes it to OmegaSDKAdapter.trackEvent under its own
 * event name. Order ids and page names go through StringEncoder.encode first, while the serial and
 * pool flags go in as plain ints. The class holds no state, and every method is static, so
 * INSTANCE is not needed to call them.
 */
package driver.orderfilter;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.driver.proxy.UserSession;
import encoding.StringEncoder;
import driver.support.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 订单流经整体链路日志上报
 */
public final class OrderTrackingReporter {
    @NotNull
    public static final OrderTrackingReporter INSTANCE = new OrderTrackingReporter();

    private OrderTrackingReporter() {
    }

    public static final void trackAllowed(@Nullable String oid, int isOpenSerialOrder, int isOpenPoolOrder) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", StringEncoder.encode(oid));
        // The filters pass the order's serial flag as is_serial and its carpool value as
        // order_type; the other methods reuse these keys.
        map.put("is_serial", isOpenSerialOrder);
        map.put("order_type", isOpenPoolOrder);
        OmegaSDKAdapter.trackEvent("ibt_gd_soltetix_filter_allow_sw", map);
    }

    /**
     * from records which filter branch discarded the order; the filters in this package pass
     * values 1 to 5.
     */
    public static final void trackNonbroadcastReport(@Nullable String topActivity, @Nullable String oid, int isOpenSerialOrder, int isOpenPoolOrder, int from) {
        Map<String, Object> map = new HashMap<>();
        map.put("timestamp", TimeUtils.currentTimeMillis());
        // Only this event carries the driver id, read from UserSession at call time.
        map.put("driver_id", UserSession.getInstance().getDriverId());
        map.put("reason", StringEncoder.encode(topActivity));
        map.put("oid", StringEncoder.encode(oid));
        map.put("is_serial", isOpenSerialOrder);
        map.put("order_type", isOpenPoolOrder);
        map.put("from", from);
        OmegaSDKAdapter.trackEvent("tech_driver_Nonbroadcast_Report", map);
    }

    public static final void trackTopActivityBadCase(@Nullable String oid, int isOpenSerialOrder, int isOpenPoolOrder) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", StringEncoder.encode(oid));
        map.put("is_serial", isOpenSerialOrder);
        map.put("order_type", isOpenPoolOrder);
        map.put("timestamp", TimeUtils.currentTimeMillis());
        OmegaSDKAdapter.trackEvent("tech_driver_order_top_activity_filter_bad_case", map);
    }

    /**
     * @param topActivity 当前页面
     * @param abValue     上报的 ab 值
     */
    public static final void trackTopActivityNotFilter(@Nullable String oid, @Nullable String topActivity, int abValue) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", StringEncoder.encode(oid));
        map.put("reason", StringEncoder.encode(topActivity));
        map.put("timestamp", TimeUtils.currentTimeMillis());
        map.put("ab", abValue);
        OmegaSDKAdapter.trackEvent("tech_driver_serial_order_top_activity_not_filter", map);
    }
}
