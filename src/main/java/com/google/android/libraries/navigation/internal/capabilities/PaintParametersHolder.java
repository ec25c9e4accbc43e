/*
 * Keeps one shared PaintParametersSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class PaintParametersHolder {
  public static final PaintParametersSupplier instance = new PaintParametersSupplier();
}
