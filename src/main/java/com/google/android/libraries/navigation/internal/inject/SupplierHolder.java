/*
 * Holds one shared LoggerFactory, created once when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.inject;

final class SupplierHolder {
  public static final LoggerFactory INSTANCE = new LoggerFactory();
}
