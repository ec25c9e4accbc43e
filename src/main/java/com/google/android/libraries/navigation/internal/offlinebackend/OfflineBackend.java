/*
 * Lists the offline backend kinds with fixed numbers 0 through 4, maps a number back to its
 * constant, and hands out a verifier that accepts just those numbers. forNumber is the single
 * reverse lookup: the verifier from internalValueMap calls it, so a new constant also needs a
 * matching case there or the verifier will reject its number.
 */
package com.google.android.libraries.navigation.internal.offlinebackend;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum OfflineBackend implements EnumLite {
    UNKNOWN_OFFLINE_BACKEND(0),

    OFFLINE_BACKEND_ROUTING(1),

    OFFLINE_BACKEND_REROUTING(2),

    OFFLINE_BACKEND_ROAD_VIEW(3),

    OFFLINE_BACKEND_BULK(4),
    ;

    public final int value;

    private OfflineBackend(final int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Carries the identity hash, which varies between objects and runs, so use name() or
        // getNumber() for stable text rather than parsing this string.
        return "<" + OfflineBackend.class.getName() + "@" + Integer.toHexString(System.identityHashCode(
                this)) + " number=" + value + " name=" + name() + ">";
    }

    /**
     * Returns the corresponding {@link OfflineBackend} or {@code null} if the
     * number is not mapped.
     */
    public static OfflineBackend forNumber(final int number) {
        switch (number) {
            case 0:
                return UNKNOWN_OFFLINE_BACKEND;
            case 1:
                return OFFLINE_BACKEND_ROUTING;
            case 2:
                return OFFLINE_BACKEND_REROUTING;
            case 3:
                return OFFLINE_BACKEND_ROAD_VIEW;
            case 4:
                return OFFLINE_BACKEND_BULK;
            // Any other number, for example 5 or -1, yields null rather than an exception, so
            // callers must check the result.
            default:
                return null;
        }
    }

    /**
     * Returns the verifier that accepts the numbers of this enum.
     */
    public static EnumVerifier internalValueMap() {
        return OfflineBackendChecker.INSTANCE;
    }
}
