/*
 * Keeps one shared StatusHolderFactory instance in a static field.
 */
package com.google.android.libraries.navigation.internal.ut;

public final class FactoryHolder {
  public static final StatusHolderFactory FACTORY = new StatusHolderFactory();
}
