/*
 * Keeps one shared ZeroRatingProvider, built once when the class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class ZeroRatingHolder {
    public static final ZeroRatingProvider INSTANCE = new ZeroRatingProvider();
}
