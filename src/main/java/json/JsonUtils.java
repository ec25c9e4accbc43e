package json;

import java.lang.reflect.Type;

/** Json helpers of the dialog manager: the serializer that binds a dialog's arguments. */
public final class JsonUtils {

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    private JsonUtils() {
    }

    /**
     * The object as JSON text; when it cannot be written, "{}" if asObjectOnFailure, else "[]".
     */
    public static String toJson(Object obj, boolean asObjectOnFailure) {
        try {
            return GSON.toJson(obj);
        } catch (Exception e) {
            return asObjectOnFailure ? "{}" : "[]";
        }
    }

    /** The object as JSON text. */
    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /** The JSON text read as the given type. */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** The JSON text read as the given generic type. */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** A JSON array read as its items' texts; null when the text is no such array. */
    public static java.util.List<String> parseStringList(String json) {
        try {
            return GSON.fromJson(json, new com.google.gson.reflect.TypeToken<java.util.List<String>>() { }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes a dialog's arguments; the dialog manager that binds them calls it. */
    public interface Serializer {
        /** The back end took the arguments. */
        void onSuccess();
    }
}
