/*
 * Casts the bound list item to the dk g_2 type and returns its a() result, with one shared
 * instance held in the static field a.
 */
package com.google.android.libraries.navigation.internal.cl;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

/** Binding to the item's {@code a()} value. */
public final class a_2 implements cz_2 {

  public static final a_2 a = new a_2(0);

  private a_2() {}

  public a_2(int i) {}

  @Override
  public final Object a(cq_2 item) {
    // b_2 feeds this value to its icon's SRC attribute; an item of any other type makes the cast
    // throw ClassCastException.
    return ((com.google.android.libraries.navigation.internal.dk.g_2) item).a();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
