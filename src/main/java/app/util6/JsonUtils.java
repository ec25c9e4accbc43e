/*
 * Wraps one shared Gson instance. The two parsing methods pass Gson's results and exceptions
 * straight through, while toJson returns an empty string if serialization throws.
 */
package app.util6;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJsonElement(JsonElement json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJsonString(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static String toJson(Object obj) {
        String result = "";
        try {
            result = gson.toJson(obj);
        } catch (Exception e) {
            // do nothing
        }
        return result;
    }

}
