/*
 * Keeps one shared TrafficProvider, built once when the class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class TrafficHolder {
    public static final TrafficProvider INSTANCE = new TrafficProvider();
}
