/*
 * Helpers that read one member of a Gson JsonObject as an object, string, integer or boolean
 * without throwing. Each returns null when the key is null or empty, when the object is null, or
 * when the member is missing or of the wrong JSON kind, so callers need only a null check.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.jetbrains.annotations.Nullable;

public final class CardUtilsV4Kt {
    @Nullable
    public static final JsonObject getJsonObjectByKey(@Nullable JsonObject json, @Nullable String key) {
        if (key == null || key.length() == 0) {
            return null;
        }
        try {
            JsonElement it = null;
            if (json != null) {
                it = json.get(key);
            }
            // An array, primitive or JsonNull member gives null here instead of causing a
            // ClassCastException.
            return (JsonObject) (!(it instanceof JsonObject) ? null : it);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static final String getStringByKey(@Nullable JsonObject json, @Nullable String key) {
        Object obj;
        if (key == null || key.length() == 0) {
            return null;
        }
        JsonElement it = null;
        if (json != null) {
            it = json.get(key);
        }
        // JsonNull is not a JsonPrimitive, so an explicit JSON null gives null here. A number such
        // as 5 is returned as the string "5".
        if ((it instanceof JsonPrimitive ? it : null) == null) {
            obj = null;
        } else {
            obj = ((JsonPrimitive) it).getAsString();
        }
        return (String) obj;
    }

    @Nullable
    public static final Integer getIntByKey(@Nullable JsonObject json, @Nullable String key) {
        Object obj;
        if (key == null || key.length() == 0) {
            return null;
        }
        try {
            JsonElement it = null;
            if (json != null) {
                it = json.get(key);
            }
            if ((it instanceof JsonPrimitive ? it : null) == null) {
                obj = null;
            } else {
                // getAsInt also parses numeric strings, so "12" gives 12. A string such as "abc"
                // throws NumberFormatException, which the catch turns into null.
                obj = Integer.valueOf(((JsonPrimitive) it).getAsInt());
            }
            return (Integer) obj;
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static final Boolean getBooleanByKey(@Nullable JsonObject json, @Nullable String key) {
        Object obj;
        if (key == null || key.length() == 0) {
            return null;
        }
        try {
            JsonElement it = null;
            if (json != null) {
                it = json.get(key);
            }
            if ((it instanceof JsonPrimitive ? it : null) == null) {
                obj = null;
            } else {
                // For a non-boolean primitive, getAsBoolean applies Boolean.parseBoolean to its
                // text. So "TRUE" gives true, while any other text or a number such as 1 gives
                // false rather than null.
                obj = Boolean.valueOf(((JsonPrimitive) it).getAsBoolean());
            }
            return (Boolean) obj;
        } catch (Exception e) {
            return null;
        }
    }
}
