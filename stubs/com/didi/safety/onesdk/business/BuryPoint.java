/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): its tracking
 * point, built for one collection (its one id, token, business code and card kinds). Each point is
 * sent through the app's analytics adapter with those fields. R, Q, S, c0, q and e0 keep the
 * letters the callers use.
 */
package com.didi.safety.onesdk.business;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuryPoint {

    public static class Builder {
        public String oneId;
        public String token;
        public int bizCode;
        public List<String> cardArray;
    }

    private final Builder builder;

    public BuryPoint(Builder builder) {
        this.builder = builder;
    }

    /** The model config's state: whether the config request is needed (0) or the local model is current (1). */
    public void R(int state, String desc) {
        send("onesdk_model_config", state, desc, null);
    }

    /** A model fetch's end, with its code and how long it took since startTime. */
    public void Q(int code, String desc, long startTime) {
        send("onesdk_model_fetch", code, desc, System.currentTimeMillis() - startTime);
    }

    /** The one id was given up for the given one. */
    public void S(String oneId) {
        send("onesdk_oneid_demote", 0, oneId, null);
    }

    /** The start ended at once with the given code. */
    public void c0(int code) {
        send("onesdk_enter_fail", code, null, null);
    }

    /** The collection ended with the given result code. */
    public void q(int code) {
        send("onesdk_sdk_result", code, null, null);
    }

    /** An error with the given code at the given step of the flow. */
    public void e0(int code, int step) {
        send("onesdk_sdk_error", code, String.valueOf(step), null);
    }

    /** A card's upload: its answer's code and message, start and end, card, how it was collected and the album image's size in MB. */
    public void I(int code, String message, long start, long end, String card, int collectType, double sizeMb) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("card", card);
        extra.put("collect_type", collectType);
        extra.put("size_mb", sizeMb);
        send("onesdk_upload", code, message, end - start, extra);
    }

    /** The spoken hints were switched on or off. */
    public void onVoiceToggle() {
        send("onesdk_voice_toggle", 0, null, null);
    }

    public void reportError(String message) {
        send("onesdk_error", 0, message, null);
    }

    public void reportExit(int code) {
        send("onesdk_exit", code, null, null);
    }

    public void reportMissingController(String startTrace, String finishTrace) {
        send("onesdk_no_controller", 0, startTrace + "\n" + finishTrace, null);
    }

    private void send(String event, int code, String desc, Long cost) {
        send(event, code, desc, cost, null);
    }

    private void send(String event, int code, String desc, Long cost, Map<String, Object> extra) {
        Map<String, Object> params = new HashMap<>();
        if (extra != null) {
            params.putAll(extra);
        }
        if (builder != null) {
            params.put("oneid", builder.oneId);
            params.put("token", builder.token);
            params.put("biz_code", builder.bizCode);
            params.put("cards", builder.cardArray);
        }
        params.put("code", code);
        params.put("desc", desc);
        if (cost != null) {
            params.put("cost", cost);
        }
        OmegaSDKAdapter.trackEvent(event, params);
    }
}
