/*
 * Holds one shared MainLooperProvider instance, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.executors;

public final class MainLooperHolder {
    public static final MainLooperProvider INSTANCE = new MainLooperProvider();
}
