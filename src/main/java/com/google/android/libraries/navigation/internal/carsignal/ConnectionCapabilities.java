/*
 * Lets callers ask whether the connection is restricted and, separately, whether that restriction
 * is enforced.
 */
package com.google.android.libraries.navigation.internal.carsignal;

public interface ConnectionCapabilities {
    boolean isRestricted();

    boolean isRestrictionEnforced();
}
