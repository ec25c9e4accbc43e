/*
 * Wraps one shared Gson instance configured with CollectionTypeAdapter for raw and generic Map and
 * List types and with SkipInvalidAdapterFactory; every method swallows exceptions and returns null
 * or false instead.
 */
package app.util14;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class JsonUtils {
    private static CollectionTypeAdapter ADAPTER = new CollectionTypeAdapter();
    private static Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Map.class, ADAPTER)
            .registerTypeAdapter(List.class, ADAPTER)
            .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
            }.getType(), ADAPTER)
            .registerTypeAdapter(new TypeToken<List<Object>>() {
            }.getType(), ADAPTER)
            .registerTypeAdapterFactory(new SkipInvalidAdapterFactory())
            .create();


    /**
     * Returns null on a parse failure, and also for empty input or the literal null.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Uses a plain JsonParser, so the Gson adapters play no part; malformed or null input gives
     * false.
     */
    public static boolean isJsonArray(String json) {
        try {
            JsonParser parser = new JsonParser();
            return parser.parse(json).isJsonArray();
        } catch (Exception err) {
            return false;
        }
    }

    public static boolean isJsonObject(String json) {
        try {
            JsonParser parser = new JsonParser();
            return parser.parse(json).isJsonObject();
        } catch (Exception err) {
            return false;
        }
    }

    /**
     * The JSON literal null and empty input also count as invalid, because fromJson returns null
     * for them.
     */
    public static boolean isValidJson(String json) {
        try {
            return GSON.fromJson(json, Object.class) != null;
        } catch (Exception e) {
        }
        return false;
    }

    public static String toJson(Object object) {
        try {
            return GSON.toJson(object);
        } catch (Exception e) {
        }
        return null;
    }
}
