/*
 * Keeps one shared MapsActivitiesSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class MapsActivitiesHolder {
  public static final MapsActivitiesSupplier instance = new MapsActivitiesSupplier();
}
