/*
 * A key/value result type; of() builds a MetadataImpl, so both the key and the value must be
 * non-null.
 */
package com.google.android.libraries.navigation.internal.request4;

public abstract class Result2<T> {
    public abstract T getValue();

    public static <T> Result2<T> of(String key, T value) {
        return new MetadataImpl<>(key, value);
    }
    
    public abstract String getKey();
}
