/*
 * Keeps one shared CrisisProvider, built once when the class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class CrisisHolder {
    public static final CrisisProvider INSTANCE = new CrisisProvider();
}
