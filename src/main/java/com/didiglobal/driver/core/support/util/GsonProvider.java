/*
 * Lazily creates one shared Gson instance, using double-checked locking on a volatile field so
 * threads share it.
 */
package com.didiglobal.driver.core.support.util;

import com.google.gson.Gson;

public final class GsonProvider {
    private static volatile Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonProvider.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }
}
