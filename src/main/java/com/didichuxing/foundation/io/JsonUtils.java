package com.didichuxing.foundation.io;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Turns a map of plain values into a JSON object string.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Null values are written as JSON null; a value JSON can't hold (such as NaN) throws.
     */
    public static String toJson(Map<String, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
        }
        return json.toString();
    }
}
