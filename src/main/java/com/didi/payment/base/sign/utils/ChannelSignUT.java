/*
 * Records payment-method sign and remove outcomes as analytics events. Each static method copies
 * its arguments into an insertion-ordered map and passes it to FinOmegaSDK.trackEvent under a
 * fixed event name. No state is shared between calls, so they can run in any order. Nullable text
 * arguments are sent as empty strings rather than left out, so every event of one kind carries the
 * same keys.
 */
package com.didi.payment.base.sign.utils;

import com.didi.payment.base.tracker.FinOmegaSDK;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds only static methods, and the private constructor limits instances to this single one.
 */
public final class ChannelSignUT {
    @NotNull
    public static final ChannelSignUT INSTANCE = new ChannelSignUT();

    /**
     * Puts button_name ahead of the keys it shares with traceSignFailSW, and a null label becomes
     * an empty string.
     */
    public static void traceSignFailCK(@Nullable String buttonName, int channelId, int sourceId, @Nullable Integer errorCode,
                                      @Nullable String serviceCode) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("button_name", buttonName != null ? buttonName : "");
        map.put("channel_id", channelId);
        map.put("source_id", sourceId);
        String errorCodeText;
        // A null code is sent as an empty string; otherwise it is sent as its decimal text, so an
        // errorCode of 404 goes out as the string "404" rather than a number.
        if (errorCode == null || (errorCodeText = errorCode.toString()) == null) {
            errorCodeText = "";
        }
        map.put("error_code", errorCodeText);
        String serviceCodeText;
        if (serviceCode == null) {
            serviceCodeText = "";
        } else {
            serviceCodeText = serviceCode;
        }
        map.put("service_code", serviceCodeText);
        FinOmegaSDK.trackEvent("fin_pmmethod_sign_fail_ck", map);

    }

    /**
     * Handles error_code and service_code the same way as traceSignFailCK, but sends no button
     * label.
     */
    public static void traceSignFailSW(int channelId, int sourceId, @Nullable Integer errorCode,
                                      @Nullable String serviceCode) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("channel_id", channelId);
        map.put("source_id", sourceId);
        String errorCodeText;
        if (errorCode == null || (errorCodeText = errorCode.toString()) == null) {
            errorCodeText = "";
        }
        map.put("error_code", errorCodeText);
        map.put("service_code", serviceCode == null ? "" : serviceCode);
        FinOmegaSDK.trackEvent("fin_pmmethod_sign_fail_sw", map);

    }

    /**
     * The success and remove events carry only the channel and source ids.
     */
    public static void traceSignSucSW(int channelId, int sourceId) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("channel_id", channelId);
        map.put("source_id", sourceId);
        FinOmegaSDK.trackEvent("fin_pmmethod_sign_success_sw", map);

    }

    public static void traceUnSignFailCK(int channelId, int sourceId) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("channel_id", channelId);
        map.put("source_id", sourceId);
        FinOmegaSDK.trackEvent("fin_pmmethod_remove_popup_fail_ck", map);

    }

    public static void traceUnSignFailSW(int channelId, int sourceId) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("channel_id", channelId);
        map.put("source_id", sourceId);
        FinOmegaSDK.trackEvent("fin_pmmethod_remove_popup_fail_sw", map);

    }

    public static void traceUnSignSucSW(int channelId, int sourceId) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("channel_id", channelId);
        map.put("source_id", sourceId);
        FinOmegaSDK.trackEvent("fin_pmmethod_remove_toast_sw", map);

    }

    private ChannelSignUT() {
    }
}
