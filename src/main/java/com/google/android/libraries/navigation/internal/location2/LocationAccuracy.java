/*
 * Accuracy levels, each carrying the int that AccuracyRecorder writes to its counter.
 */
package com.google.android.libraries.navigation.internal.location2;

public enum LocationAccuracy {
    HIGH(0),
    MEDIUM(1),
    LOW(2),
    UNRELIABLE(3),
    UNKNOWN(4),
    PRECISE(5);

    public final int value;

    private LocationAccuracy(int value) {
        this.value = value;
    }
}
