/*
 * Holds one shared FalseSupplier for callers that need that factory.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

public final class FalseSupplierModule {
  public static final FalseSupplier INSTANCE = new FalseSupplier();
}
