package com.didi.velvebex.business.triprecording;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking events of the trip recording's failures: the error code and the order it was recorded
 * for.
 */
final class EventParamsFactory {

    private EventParamsFactory() {
    }

    static void onRecordError(String errorCode, String oid) {
        OmegaSDKAdapter.trackEvent("gd_safetytoolkit_record_error", params(errorCode, oid));
    }

    static void onUploadError(String errorCode, String oid) {
        OmegaSDKAdapter.trackEvent("gd_safetytoolkit_record_upload_error", params(errorCode, oid));
    }

    private static Map<String, Object> params(String errorCode, String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("error_code", errorCode);
        params.put("oid", oid);
        return params;
    }
}
