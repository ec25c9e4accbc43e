/*
 * Keeps one shared OmniMapsSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class OmniMapsHolder {
  public static final OmniMapsSupplier instance = new OmniMapsSupplier();
}
