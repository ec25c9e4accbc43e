package com.didiglobal.omegasdkadapter;

import java.util.Map;

import omega.KeyValueStore;

/**
 * Entry point for analytics events; hands each event to the event store.
 */
public final class OmegaSDKAdapter {

    private OmegaSDKAdapter() {
    }

    public static void trackEvent(String eventId, Map<String, Object> params) {
        KeyValueStore.trackEvent(eventId, params);
    }
}
