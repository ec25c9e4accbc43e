/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the results a
 * collection ends with, each a code and a message. Only the results its callers name stand here;
 * the codes are those the callers report with them (700010 uninitialised, 700015 a start while one
 * runs, 700017 low memory), the others are this stand-in's own.
 */
package com.didi.safety.onesdk;

public class SdkError {
    public static final SdkError SUCCESS = new SdkError(100000, "success");
    public static final SdkError PARAM_ERROR = new SdkError(700001, "parameter error");
    public static final SdkError NOT_INITIALIZED = new SdkError(700010, "sdk not initialized");
    public static final SdkError ALREADY_RUNNING = new SdkError(700015, "collection already running");
    public static final SdkError REPEATED_START = new SdkError(700016, "collection started twice");
    public static final SdkError LOW_MEMORY = new SdkError(700017, "设备内存不足");
    public static final SdkError MODEL_DOWNLOAD_FAILED = new SdkError(700018, "model download failed");
    public static final SdkError MODEL_CHECK_FAILED = new SdkError(700019, "model check failed");
    public static final SdkError MANUAL_STOP = new SdkError(700020, "stopped by user");
    public static final SdkError NOT_READY = new SdkError(700021, "collector not ready");
    public static final SdkError FAILURE = new SdkError(700022, "collection failed");
    public static final SdkError PERMISSION_CANCELLED = new SdkError(700023, "camera permission cancelled");
    public static final SdkError MODEL_LOAD_FAILED = new SdkError(700024, "model load failed");
    public static final SdkError SDK_NOT_READY = new SdkError(700025, "sdk not ready");
    public static final SdkError USER_CANCEL = new SdkError(700026, "cancelled by user");
    public static final SdkError COLLECTOR_MISSING = new SdkError(700027, "no collector");
    public static final SdkError DETECT_FAILED = new SdkError(700028, "detection failed");
    public static final SdkError FRAME_REJECTED = new SdkError(700029, "frame rejected");
    public static final SdkError INVALID_RESPONSE = new SdkError(700030, "invalid server response");
    public static final SdkError NETWORK_ERROR = new SdkError(700031, "network error");
    public static final SdkError ALBUM_IMAGE_TOO_LARGE = new SdkError(700032, "album image too large");

    public final int code;
    public final String message;

    public SdkError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
