/*
 * Lazily builds one shared Gson instance with double-checked locking, so later callers reuse it
 * without entering the lock.
 */
package com.didichuxing.driver.model;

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
