package com.didichuxing.map.maprouter.sdk.business.base;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsSender;

/**
 * A scene's map event: addParams gives an event with the params added, send sends it under its
 * name.
 */
public class NavLog {

    private final Map<String, Object> params;

    public NavLog() {
        this(new HashMap<String, Object>());
    }

    private NavLog(Map<String, Object> params) {
        this.params = params;
    }

    public NavLog addParams(Map<String, Object> more) {
        Map<String, Object> all = new HashMap<>(params);
        if (more != null) {
            all.putAll(more);
        }
        return new NavLog(all);
    }

    public void send(String event) {
        AnalyticsSender.send(event, params);
    }
}
