/*
 * Key made of an int value and a boolean flag, with create building the FilledStyleCacheKey
 * implementation.
 */
package com.google.android.libraries.navigation.internal.fe;

abstract class CacheKey {
    abstract int getScale();

    abstract boolean isLabelled();

    static CacheKey create(int scale, boolean labelled) {
        return new FilledStyleCacheKey(scale, labelled);
    }
}
