/*
 * Keeps one shared SystemHealthProvider, built once when the class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class SystemHealthHolder {
    public static final SystemHealthProvider INSTANCE = new SystemHealthProvider();
}
