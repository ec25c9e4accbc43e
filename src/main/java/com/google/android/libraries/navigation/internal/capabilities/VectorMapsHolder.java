/*
 * Keeps one shared VectorMapsProvider, built once when the class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class VectorMapsHolder {
    public static final VectorMapsProvider INSTANCE = new VectorMapsProvider();
}
