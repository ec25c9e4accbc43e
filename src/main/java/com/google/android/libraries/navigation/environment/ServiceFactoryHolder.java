package com.google.android.libraries.navigation.environment;

/** Holds the shared {@link FbSupplierFactory}. */
final class ServiceFactoryHolder {
  /**
   * One shared factory for the whole process.
   */
  public static final FbSupplierFactory factory = new FbSupplierFactory();
}
