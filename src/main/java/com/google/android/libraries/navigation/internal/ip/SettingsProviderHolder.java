/*
 * Holds one shared SettingsProvider, created when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.ip;

public final class SettingsProviderHolder {
  public static final SettingsProvider settingsProvider = new SettingsProvider();
}
