package com.didiglobal.driver.sdk.zeus.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import app.core.log.DriverLogger;

/** Reads Zeus instructions and their data from JSON; what does not read gives null. */
public final class Common {

    private static final Gson GSON = new Gson();

    private Common() {
    }

    public static <T> T fromJsonElement(JsonElement element, Class<T> type) {
        return fromJsonElementType(element, type);
    }

    public static <T> T fromJsonElementType(JsonElement element, Type type) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        try {
            return GSON.fromJson(element, type);
        } catch (RuntimeException e) {
            DriverLogger.getInstance().logWithTag("Zeus", "unreadable " + element + ": " + e);
            return null;
        }
    }

    public static <T> T fromJsonString(String json, Type type) {
        return safeFromJson(json, type);
    }

    public static <T> T safeFromJson(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            DriverLogger.getInstance().logWithTag("Zeus", "unreadable " + json + ": " + e);
            return null;
        }
    }
}
