/*
 * Converts org.json trees into plain Java collections, recursing so nested arrays become Lists and
 * nested objects become Maps; other values, including JSONObject.NULL, are kept as org.json
 * returns them.
 */
package app.util14;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {

    /**
     * Example: [1,{"a":[true]}] becomes a List holding 1 and a Map whose key a maps to a List
     * holding true.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        if (array == null || list == JSONObject.NULL) return list;
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Any failure, including malformed or null input, yields an empty mutable map instead of an
     * exception.
     */
    public static Map<String, Object> parseMap(String json) {
        try {
            JSONObject body = new JSONObject(json);
            return toMap(body);
        } catch (Exception err) {
            return new HashMap<>();
        }
    }

    /**
     * Key order is not kept, because the result is a HashMap.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        if (object == null || object == JSONObject.NULL) return map;
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }
}
