/*
 * Keeps one shared CarProvider, built once when the class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class CarHolder {
    public static final CarProvider INSTANCE = new CarProvider();
}
