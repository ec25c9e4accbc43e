/*
 * Function that returns the e field of an ad_2 argument. The shared instance is a, and arguments
 * of any other type fail the cast.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.aak.ae;

public final class dg_2 implements ae {
  public static final dg_2 a = new dg_2(0);

  @Override
  public final Object a(Object o) {
    return ((ad_2) o).e;
  }

  private dg_2() {}

  public dg_2(int i) {}
}
