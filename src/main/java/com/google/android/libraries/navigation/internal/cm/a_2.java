/*
 * Supplies reusable attribute bundles, each pairing a TEXT_APPEARANCE with a TEXT_COLOR for text
 * views. There are two distinct pairings: a() and b() both use fk i_2.d with am a_2.n(), and c()
 * and d() both use i_2.b with am a_2.l(). b_2 adds c() to its label.
 */
package com.google.android.libraries.navigation.internal.cm;

import com.google.android.libraries.navigation.internal.fk.i_2;
import com.google.android.libraries.navigation.internal.bindings.c_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.w_2;
import com.google.android.libraries.navigation.internal.oo.l_2;
import com.google.android.libraries.navigation.internal.ot.ar_2;

/** Shared text appearance and text color bindings. */
public final class a_2 {
  static {
    // Runs ar_2.a(w_2.d) once, when the class is first initialized, so it has run before any
    // bundle method returns.
    ar_2.a(w_2.d);
  }

  /**
   * The type parameter lets the same bundle join layouts for any cq_2 item type, such as dk g_2 in
   * b_2.
   */
  public static <T extends cq_2> l_2<T> a() {
    return l_2.a(
        cb_2.a(c_2.TEXT_APPEARANCE, i_2.d),
        cb_2.a(c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.n()));
  }

  public static <T extends cq_2> l_2<T> b() {
    return l_2.a(
        cb_2.a(c_2.TEXT_APPEARANCE, i_2.d),
        cb_2.a(c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.n()));
  }

  public static <T extends cq_2> l_2<T> c() {
    return l_2.a(
        cb_2.a(c_2.TEXT_APPEARANCE, i_2.b),
        cb_2.a(c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.l()));
  }

  public static <T extends cq_2> l_2<T> d() {
    return l_2.a(
        cb_2.a(c_2.TEXT_APPEARANCE, i_2.b),
        cb_2.a(c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.l()));
  }
}
