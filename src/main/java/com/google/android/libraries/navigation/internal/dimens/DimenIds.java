/*
 * Holds one compile-time int constant, read through a static field.
 */
package com.google.android.libraries.navigation.internal.dimens;

public final class DimenIds {
  public static final int dimensionResId = 2131165657;
}
