/*
 * Function that returns the d field of an ac_2 argument. The shared instance is a, and arguments
 * of any other type fail the cast.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.aak.ae;

public final class de_2 implements ae {
  public static final de_2 a = new de_2(0);

  @Override
  public final Object a(Object o) {
    return ((ac_2) o).d;
  }

  private de_2() {}

  public de_2(int i) {}
}
