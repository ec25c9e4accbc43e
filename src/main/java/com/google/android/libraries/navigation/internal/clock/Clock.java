/*
 * Supplies the current time in milliseconds; SYSTEM reads the wall clock.
 */
package com.google.android.libraries.navigation.internal.clock;

public interface Clock {
    Clock SYSTEM = new SystemClock2();
    long now();
}
