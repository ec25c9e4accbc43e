/*
 * Keeps one shared PromotedPlacesSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class PromotedPlacesHolder {
  public static final PromotedPlacesSupplier instance = new PromotedPlacesSupplier();
}
