/*
 * Holds one shared ResultHolderSupplier for callers that need that factory.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

public final class ResultHolderSupplierModule {
  public static final ResultHolderSupplier INSTANCE = new ResultHolderSupplier();
}
