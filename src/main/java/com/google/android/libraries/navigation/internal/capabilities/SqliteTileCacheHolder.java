/*
 * Keeps one shared SqliteTileCacheProvider, built once at class initialization.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class SqliteTileCacheHolder {
    public static final SqliteTileCacheProvider INSTANCE = new SqliteTileCacheProvider();
}
