/*
 * Holds a shared TrueProvider instance whose a() returns Boolean.TRUE.
 */
package com.google.android.libraries.navigation.internal.sampling;

public final class Defaults {
    public static final TrueProvider ALWAYS_TRUE = new TrueProvider();
}
