package com.adyen.threeds2.internal.persistence;

import android.content.Context;

/**
 * Defines the behavior of a persistence manager.
 */
public interface PersistenceManager {

    /**
     * Gets the value of a given key.
     *
     * @param context the Android context.
     * @param key     the key to read.
     * @return the value if the key exists. {@code null} otherwise.
     */
    String getValue(Context context, String key);

    /**
     * Stores a value under the given key.
     *
     * @param context the Android context.
     * @param key     the key to store the value under.
     * @param value   the value to store.
     */
    void setValue(Context context, String key, String value);
}
