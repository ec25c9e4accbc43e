/*
 * Keeps one shared ServerSettingProvider, built once at class initialization.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class ServerSettingHolder {
    public static final ServerSettingProvider INSTANCE = new ServerSettingProvider();
}
