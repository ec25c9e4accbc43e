/*
 * Tells whether an int is a known ax_2.c_2 number, true only for 0 to 3, by checking ax_2.c_2.a
 * for null.
 */
package com.google.android.libraries.navigation.internal.abe;

final class ba_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
  public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new ba_2();
  private ba_2() {}
  @Override public final boolean a(int number) {
    return ax_2.c_2.a(number) != null;
  }
}
