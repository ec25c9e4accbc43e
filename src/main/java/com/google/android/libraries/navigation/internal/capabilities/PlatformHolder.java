/*
 * Keeps one shared PlatformSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class PlatformHolder {
  public static final PlatformSupplier instance = new PlatformSupplier();
}
