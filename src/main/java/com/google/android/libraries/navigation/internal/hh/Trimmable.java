/*
 * Shared contract of the caches and pools here: trim by fraction, describe.
 */
package com.google.android.libraries.navigation.internal.hh;

public interface Trimmable {
    int trimToFraction(float fraction);

    String describe();
}
