/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): its tracking
 * point, built for one collection (its one id, token, business code and card kinds). Each point is
 * sent through the app's analytics adapter with those fields. R, Q, S, c0, q and e0 keep the
 * letters the callers use. A collection page builds its points from an Info (the card, round,
 * page and session they belong to); its events carry readable names.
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

    /** What a collection page's points belong to. */
    public static class Info {
        public String token;
        public int bizCode;
        public int cardType;
        public String requestId;
        public String cardName;
        public int algoSwitch;
        public String alivePlan;
        public int roundIndex;
        public String pageName;
        public String sessionId;
        public String featureNumbers;
        public String oneStopModel;
    }

    private final Builder builder;
    private final Info info;

    public BuryPoint(Builder builder) {
        this.builder = builder;
        this.info = null;
    }

    public BuryPoint(Info info) {
        this.builder = null;
        this.info = info;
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

    /** The algorithm judged a recording's frames too poor. */
    public void onAlgoCheckFailed(long start, long end, float badFrameRatio, int frames, int badFrames) {
        send("onesdk_on_algo_check_failed", 0, start + "-" + end + " " + badFrameRatio + " " + frames + "/" + badFrames, null);
    }

    /** The algorithm's round started. */
    public void onAlgoStart() {
        send("onesdk_on_algo_start", 0, null, null);
    }

    /** A button of the page was clicked. */
    public void onButtonClick(int button) {
        send("onesdk_on_button_click", button, null, null);
    }

    /** The camera did not open. */
    public void onCameraOpenError(String type, String cameraType, String error) {
        send("onesdk_on_camera_open_error", 0, type + " " + cameraType + " " + error, null);
    }

    /** The capture animation or recording ended. */
    public void onCaptureFinished() {
        send("onesdk_on_capture_finished", 0, null, null);
    }

    public void onCloseClick() {
        send("onesdk_on_close_click", 0, null, null);
    }

    /** The capture failed. */
    public void onCollectError(String error) {
        send("onesdk_on_collect_error", 0, error, null);
    }

    public void onCollectError(String type, String error) {
        send("onesdk_on_collect_error", 0, type + " " + error, null);
    }

    public void onCollectStart() {
        send("onesdk_on_collect_start", 0, null, null);
    }

    public void onCollectSuccess() {
        send("onesdk_on_collect_success", 0, null, null);
    }

    public void onDetectError(int index, String error) {
        send("onesdk_on_detect_error", index, error, null);
    }

    /** A frame passed detection. */
    public void onDetectPassed(boolean recording) {
        send("onesdk_on_detect_passed", recording ? 1 : 0, null, null);
    }

    public void onDetectReady(int index) {
        send("onesdk_on_detect_ready", index, null, null);
    }

    /** Why frames were not detected (0: they were). */
    public void onDetectState(int state) {
        send("onesdk_on_detect_state", state, null, null);
    }

    public void onDetectSwitch() {
        send("onesdk_on_detect_switch", 0, null, null);
    }

    public void onEncodeError(String type, String error) {
        send("onesdk_on_encode_error", 0, type + " " + error, null);
    }

    public void onFlashClick() {
        send("onesdk_on_flash_click", 0, null, null);
    }

    public void onFocusResult(boolean success, boolean cameraChanged, int reason, long start, long end) {
        send("onesdk_on_focus_result", success ? 1 : 0, cameraChanged + " " + reason + " " + (end - start), null);
    }

    public void onFrameError(String error) {
        send("onesdk_on_frame_error", 0, error, null);
    }

    public void onFrameRequest() {
        send("onesdk_on_frame_request", 0, null, null);
    }

    public void onFrameSuccess() {
        send("onesdk_on_frame_success", 0, null, null);
    }

    public void onHelpClick() {
        send("onesdk_on_help_click", 0, null, null);
    }

    public void onHintChanged(String hint) {
        send("onesdk_on_hint_changed", 0, hint, null);
    }

    public void onModelStarted() {
        send("onesdk_on_model_started", 0, null, null);
    }

    public void onNextClick() {
        send("onesdk_on_next_click", 0, null, null);
    }

    public void onPageShow(int scene) {
        send("onesdk_on_page_show", scene, null, null);
    }

    public void onPreviewClick() {
        send("onesdk_on_preview_click", 0, null, null);
    }

    public void onPreviewError(String type, String error) {
        send("onesdk_on_preview_error", 0, type + " " + error, null);
    }

    public void onRecordError(long start, long end, float badFrameRatio, String error) {
        send("onesdk_on_record_error", 0, (end - start) + " " + badFrameRatio + " " + error, null);
    }

    public void onRecordStart(int algo) {
        send("onesdk_on_record_start", algo, null, null);
    }

    public void onRecordSuccess(long start, long end, float badFrameRatio) {
        send("onesdk_on_record_success", 0, (end - start) + " " + badFrameRatio, null);
    }

    public void onRecordWarn(String type, String error) {
        send("onesdk_on_record_warn", 0, type + " " + error, null);
    }

    public void onResultShow() {
        send("onesdk_on_result_show", 0, null, null);
    }

    public void onRetakeClick() {
        send("onesdk_on_retake_click", 0, null, null);
    }

    public void onSdkExit(int code) {
        send("onesdk_on_sdk_exit", code, null, null);
    }

    public void onSdkResult(int code) {
        send("onesdk_on_sdk_result", code, null, null);
    }

    public void onUploadClick() {
        send("onesdk_on_upload_click", 0, null, null);
    }

    public void onVoiceClick() {
        send("onesdk_on_voice_click", 0, null, null);
    }

    public void onVoiceHint(int level) {
        send("onesdk_on_voice_hint", level, null, null);
    }

    /** The failure page's exit button. */
    public void recordExitClick(int code) {
        send("onesdk_record_exit_click", code, null, null);
    }

    /** The upload check's answer. */
    public void recordResult(int code, String error, long start, long end) {
        send("onesdk_record_result", code, error + " " + (end - start), null);
    }

    /** The failure page's retry button. */
    public void recordRetryClick(int code) {
        send("onesdk_record_retry_click", code, null, null);
    }

    /** The result page's result. */
    public void trackResult(int code) {
        send("onesdk_track_result", code, null, null);
    }

    public void trackResultAtStep(int code, int step) {
        send("onesdk_track_result_at_step", code, String.valueOf(step), null);
    }

    /** The result page's close, at the step. */
    public void trackStart(int step) {
        send("onesdk_track_start", step, null, null);
    }

    public void trackStopRecord() {
        send("onesdk_track_stop_record", 0, null, null);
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
        if (info != null) {
            params.put("token", info.token);
            params.put("biz_code", info.bizCode);
            params.put("card_type", info.cardType);
            params.put("request_id", info.requestId);
            params.put("card", info.cardName);
            params.put("algo_switch", info.algoSwitch);
            params.put("alive_plan", info.alivePlan);
            params.put("round", info.roundIndex);
            params.put("page", info.pageName);
            params.put("session_id", info.sessionId);
            params.put("feature_numbers", info.featureNumbers);
            params.put("one_stop_model", info.oneStopModel);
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
