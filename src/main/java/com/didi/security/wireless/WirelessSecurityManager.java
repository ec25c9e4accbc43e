package com.didi.security.wireless;

import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.log.DriverLogger;

/**
 * The wireless security kit's touch record: a listener made for an order id records each touch on
 * the views it is set on (action, position, time) and lets the touch through; a report names the
 * order in its JSON ("order_id") and goes to the security log with that order's touches.
 */
public final class WirelessSecurityManager {

    private static final WirelessSecurityManager INSTANCE = new WirelessSecurityManager();

    private final Map<String, TouchListener> listeners = new HashMap<>();

    private WirelessSecurityManager() {
    }

    public static WirelessSecurityManager getInstance() {
        return INSTANCE;
    }

    public synchronized TouchListener createTouchListener(String orderId, String type) {
        TouchListener listener = new TouchListener(type);
        listeners.put(orderId, listener);
        return listener;
    }

    public synchronized void removeTouchListener(String orderId) {
        listeners.remove(orderId);
    }

    /** Writes the report to the security log with the touches recorded for its order. */
    public synchronized void report(String data) {
        String report = data;
        try {
            JSONObject json = new JSONObject(data);
            TouchListener listener = listeners.get(json.optString("order_id", null));
            if (listener != null) {
                json.put("type", listener.type);
                json.put("touches", listener.touches());
            }
            report = json.toString();
        } catch (JSONException e) {
            // Not JSON: the text is logged as it came.
        }
        DriverLogger.getInstance().logWithTag("WirelessSecurity", "report " + report);
    }

    /** Records the touches on its views; it never consumes one. */
    public static final class TouchListener implements View.OnTouchListener {
        private final String type;
        private final List<long[]> events = new ArrayList<>();

        TouchListener(String type) {
            this.type = type;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            synchronized (this) {
                events.add(new long[]{event.getActionMasked(), (long) event.getX(), (long) event.getY(),
                        event.getEventTime()});
            }
            return false;
        }

        synchronized JSONArray touches() {
            JSONArray array = new JSONArray();
            for (long[] e : events) {
                JSONArray item = new JSONArray();
                for (long value : e) {
                    item.put(value);
                }
                array.put(item);
            }
            return array;
        }
    }
}
