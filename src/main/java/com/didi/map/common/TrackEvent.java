package com.didi.map.common;

import java.util.HashMap;
import java.util.Map;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

/**
 * One analytics event of the map pages: named, filled with put and handed to the analytics store
 * by send.
 */
public final class TrackEvent {
    private final String eventId;
    private final Map<String, Object> params = new HashMap<>();

    private TrackEvent(String eventId) {
        this.eventId = eventId;
    }

    public static TrackEvent of(String eventId) {
        return new TrackEvent(eventId);
    }

    public TrackEvent put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        OmegaSDKAdapter.trackEvent(eventId, params);
    }
}
