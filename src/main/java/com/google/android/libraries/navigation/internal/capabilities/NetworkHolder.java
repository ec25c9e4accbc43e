/*
 * Keeps one shared NetworkSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class NetworkHolder {
  public static final NetworkSupplier instance = new NetworkSupplier();
}
