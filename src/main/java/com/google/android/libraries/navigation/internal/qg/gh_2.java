/*
 * Holds one shared ge_2, created once when gh_2 is initialized.
 */
package com.google.android.libraries.navigation.internal.qg;

public final class gh_2 {
  public static final ge_2 a = new ge_2();
}
