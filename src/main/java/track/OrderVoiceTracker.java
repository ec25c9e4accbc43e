package track;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

/** Tracks the driver pressing the hold-to-record button of the in-trip message popup. */
public final class OrderVoiceTracker {

    private OrderVoiceTracker() {
    }

    public static void accept(String orderId, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("order_status", status);
        OmegaSDKAdapter.trackEvent("driver_im_popup_record_ck", params);
    }
}
