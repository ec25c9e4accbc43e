/*
 * Keeps one shared PrefetcherSettingsSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class PrefetcherSettingsHolder {
  public static final PrefetcherSettingsSupplier instance = new PrefetcherSettingsSupplier();
}
