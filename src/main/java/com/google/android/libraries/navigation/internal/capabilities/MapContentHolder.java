/*
 * Keeps one shared MapContentSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class MapContentHolder {
  public static final MapContentSupplier instance = new MapContentSupplier();
}
