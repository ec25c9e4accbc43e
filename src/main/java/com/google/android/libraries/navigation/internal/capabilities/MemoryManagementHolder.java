/*
 * Keeps one shared MemoryManagementSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class MemoryManagementHolder {
  public static final MemoryManagementSupplier instance = new MemoryManagementSupplier();
}
