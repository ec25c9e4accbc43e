package cd;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.Map;

import ru.EventParamsFactory;

/**
 * Events of the trip-end cash-back (change input) page: the driver opens it from the cash detail
 * and leaves it with back.
 */
public final class CashBackTracker {

    private CashBackTracker() {
    }

    public static void trackOpen(String orderId) {
        track("ibt_gd_changeinputpage_open_ck", orderId);
    }

    public static void trackBack(String orderId) {
        track("ibt_gd_changeinputpage_back_ck", orderId);
    }

    private static void track(String event, String orderId) {
        Map map = EventParamsFactory.INSTANCE.createParams();
        map.put("order_id", orderId);
        map.put("tab", "changeinput_page");
        OmegaSDKAdapter.trackEvent(event, map);
    }
}
