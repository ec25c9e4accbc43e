package com.didi.beatles.im.utils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Turns the messaging data to JSON and back (Gson). */
public final class IMJsonUtil {
    private static final Gson GSON = new Gson();

    private IMJsonUtil() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** Null when the text is null or not JSON of that type. */
    @Nullable
    public static <T> T fromJson(@Nullable String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            IMLog.warn("IMJsonUtil", "fromJson failed: " + e.getMessage());
            return null;
        }
    }
}
