/*
 * Holds one shared p_2 instance, created when s_2 is initialized.
 */
package com.google.android.libraries.navigation.internal.jp;

public final class s_2 {
  public static final p_2 a = new p_2();
}
