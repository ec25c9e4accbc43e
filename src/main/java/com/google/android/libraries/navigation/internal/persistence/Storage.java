/*
 * Contract for writing, reading and deleting byte arrays by CacheKey, which GmmStorage implements.
 */
package com.google.android.libraries.navigation.internal.persistence;

public interface Storage {
    boolean delete(CacheKey cacheKey);

    byte[] read(CacheKey cacheKey);

    void write(CacheKey cacheKey, byte[] bArr);
}
