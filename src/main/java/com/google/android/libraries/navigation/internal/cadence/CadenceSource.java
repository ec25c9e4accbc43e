/*
 * Implements CadenceToken with an instance built from a key code and a nanosecond timestamp.
 */
package com.google.android.libraries.navigation.internal.cadence;

public final class CadenceSource implements CadenceToken {
    public CadenceSource(int keyCode, long nanoTime) {}
}
