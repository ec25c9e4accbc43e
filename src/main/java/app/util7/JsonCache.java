/*
 * Adds entries to one static JSONObject, replacing any earlier value for the same key; a
 * JSONException is logged and that entry is dropped.
 */
package app.util7;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCache {

    private static JSONObject json = new JSONObject();

    public static void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.error(e);
        }
    }
}
