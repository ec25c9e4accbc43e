package com.didiglobal.omegasdkadapter;

import java.util.HashMap;
import java.util.Map;

import omega.KeyValueStore;

/**
 * Entry point for analytics events; hands each event to the event store.
 */
public final class OmegaSDKAdapter {

    private OmegaSDKAdapter() {
    }

    public static void trackEvent(String eventId, Map<String, ?> params) {
        KeyValueStore.trackEvent(eventId, params);
    }

    /** An event with no attributes. */
    public static void trackEvent(String eventId) {
        KeyValueStore.trackEvent(eventId, null);
    }

    /** An event with a label and no other attributes. */
    public static void trackEvent(String eventId, String label) {
        trackEvent(eventId, label, null);
    }

    /** An event with a label, which goes with the attributes (as "label") when it is not empty. */
    public static void trackEvent(String eventId, String label, Map<String, ?> params) {
        if (label == null || label.isEmpty()) {
            KeyValueStore.trackEvent(eventId, params);
            return;
        }
        Map<String, Object> attrs = params == null ? new HashMap<>() : new HashMap<>(params);
        attrs.put("label", label);
        KeyValueStore.trackEvent(eventId, attrs);
    }
}
