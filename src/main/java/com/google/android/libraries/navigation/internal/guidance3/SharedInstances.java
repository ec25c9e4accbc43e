package com.google.android.libraries.navigation.internal.guidance3;

/**
 * Holds the shared {@link DefaultProvider} instance.
 */
public final class SharedInstances {
    /**
     * One instance is created when the class loads and shared by every caller.
     */
    public static final DefaultProvider instance = new DefaultProvider();
}
