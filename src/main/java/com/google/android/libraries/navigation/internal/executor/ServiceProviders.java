/*
 * Holds six process-wide c_2 slots. All of them start as the same default instance, a_2.a, and
 * each has its own setter that replaces it. The fields are volatile, so a value set on one thread
 * is seen by later reads on other threads without locking. The main, secondary and tertiary slots
 * are public and can be read directly. The other three are private.
 */
package com.google.android.libraries.navigation.internal.executor;

import com.google.android.libraries.navigation.internal.wn.a_2;
import com.google.android.libraries.navigation.internal.wn.c_2;

public final class ServiceProviders {
    private static final c_2 defaultProvider = a_2.a;
    public static volatile c_2 mainProvider = defaultProvider;
    private static volatile c_2 fallbackProvider = defaultProvider;
    private static volatile c_2 quinaryProvider = defaultProvider;
    public static volatile c_2 secondaryProvider = defaultProvider;
    private static volatile c_2 quaternaryProvider = defaultProvider;
    public static volatile c_2 tertiaryProvider = defaultProvider;

    public static void setFallbackProvider(c_2 provider) {
        fallbackProvider = provider;
    }

    public static void setSecondaryProvider(c_2 provider) {
        secondaryProvider = provider;
    }

    public static void setTertiaryProvider(c_2 provider) {
        tertiaryProvider = provider;
    }

    public static void setMainProvider(c_2 provider) {
        mainProvider = provider;
    }

    public static void setQuaternaryProvider(c_2 provider) {
        quaternaryProvider = provider;
    }

    public static void setQuinaryProvider(c_2 provider) {
        quinaryProvider = provider;
    }
}
