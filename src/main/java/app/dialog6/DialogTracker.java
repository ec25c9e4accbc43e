/*
 * Sends dialog analytics events through the analytics adapter: parse failures with their message
 * and the stage that failed, plus button-click and switch events with parameters supplied by the
 * caller.
 */
package app.dialog6;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

public class DialogTracker {
    public static void trackParseError(String message, String scene) {
        Map<String, Object> params = new HashMap<>();
        params.put("message", message);
        params.put("scene", scene);
        OmegaSDKAdapter.trackEvent("tech_xml_card_parse_error", params);
    }

    public static void trackButtonClick(Map<String, Object> params) {
        OmegaSDKAdapter.trackEvent("ibt_gd_popup_btn_ck", params);
    }

    public static void trackSwitch(Map<String, Object> params) {
        OmegaSDKAdapter.trackEvent("ibt_gd_popup_sw", params);
    }
}
