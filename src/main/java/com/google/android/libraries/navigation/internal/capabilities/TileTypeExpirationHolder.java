/*
 * Keeps one shared TileTypeExpirationProvider, built once at class initialization.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class TileTypeExpirationHolder {
    public static final TileTypeExpirationProvider INSTANCE = new TileTypeExpirationProvider();
}
