/*
 * Keeps one shared DensityUtils instance, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class SupplierHolder {
  public static final DensityUtils instance = new DensityUtils();
}
