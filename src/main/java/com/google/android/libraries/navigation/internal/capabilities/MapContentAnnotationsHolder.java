/*
 * Keeps one shared MapContentAnnotationsSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class MapContentAnnotationsHolder {
  public static final MapContentAnnotationsSupplier instance = new MapContentAnnotationsSupplier();
}
