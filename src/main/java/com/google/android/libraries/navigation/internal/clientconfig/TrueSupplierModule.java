/*
 * Holds one shared TrueSupplier for callers that need that factory.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

public final class TrueSupplierModule {
  public static final TrueSupplier INSTANCE = new TrueSupplier();
}
