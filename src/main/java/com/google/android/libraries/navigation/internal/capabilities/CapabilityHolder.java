/*
 * Keeps a single shared SavedStateExpirationProvider, built once at class initialization.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class CapabilityHolder {
  public static final SavedStateExpirationProvider instance = new SavedStateExpirationProvider();
}
