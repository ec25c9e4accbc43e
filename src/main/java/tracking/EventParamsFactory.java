package tracking;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * The events of the in-trip message popup (IMOrderMessagePopup) and of the voice messages sent
 * from it; each carries the order id and status.
 */
public final class EventParamsFactory {

    public static final EventParamsFactory instance = new EventParamsFactory();

    private EventParamsFactory() {
    }

    public static void trackPopupShown(String orderId, long passengerId, int status) {
        Map<String, Object> params = params(orderId, status);
        params.put("passenger_id", passengerId);
        OmegaSDKAdapter.trackEvent("driver_im_popup_sw", params);
    }

    public static void trackPassengerClicked(String orderId, int status) {
        OmegaSDKAdapter.trackEvent("driver_im_popup_passenger_ck", params(orderId, status));
    }

    public static void trackCloseClicked(String orderId, int status) {
        OmegaSDKAdapter.trackEvent("driver_im_popup_close_ck", params(orderId, status));
    }

    public static void trackImEntryClicked(String orderId, int status) {
        OmegaSDKAdapter.trackEvent("driver_im_popup_im_ck", params(orderId, status));
    }

    public static void trackSendTextClicked(String orderId, int status) {
        OmegaSDKAdapter.trackEvent("driver_im_popup_text_ck", params(orderId, status));
    }

    public static void trackSendVoiceClicked(String orderId, int status) {
        OmegaSDKAdapter.trackEvent("driver_im_popup_voice_ck", params(orderId, status));
    }

    public static void trackCommonWordsScrolledToEnd(String orderId, int status) {
        OmegaSDKAdapter.trackEvent("driver_im_popup_words_end_sw", params(orderId, status));
    }

    public static void trackCommonWordShown(String orderId, int status, String text) {
        Map<String, Object> params = params(orderId, status);
        params.put("text", text);
        OmegaSDKAdapter.trackEvent("driver_im_popup_word_sw", params);
    }

    public static void trackCommonWordClicked(String orderId, int status, String text) {
        Map<String, Object> params = params(orderId, status);
        params.put("text", text);
        OmegaSDKAdapter.trackEvent("driver_im_popup_word_ck", params);
    }

    public void trackAudioMessageSent(String orderId, int status) {
        OmegaSDKAdapter.trackEvent("driver_im_popup_voice_sent", params(orderId, status));
    }

    private static Map<String, Object> params(String orderId, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("order_status", status);
        return params;
    }
}
