/*
 * An immutable key/value pair created by Result2.of. The constructor rejects a null key or value,
 * failing with "Null key" or "Null value". Equality accepts any Result2 with an equal key and
 * value, not only MetadataImpl, and hashCode mixes both hashes with the multiplier 1000003.
 */
package com.google.android.libraries.navigation.internal.request4;

import java.util.Objects;

final class MetadataImpl<T> extends Result2<T> {
    private final String key;
    private final T value;

    MetadataImpl(String key, T value) {
        Objects.requireNonNull(key, "Null key");
        this.key = key;
        Objects.requireNonNull(value, "Null value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Result2) {
            Result2 other = (Result2) object;
            if (this.key.equals(other.getKey()) && this.value.equals(other.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public final T getValue() {
        return this.value;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final String toString() {
        return "Metadata{key=" + this.key + ", value=" + this.value + "}";
    }
}
