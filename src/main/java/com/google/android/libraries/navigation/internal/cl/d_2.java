/*
 * Casts the bound list item to the dk g_2 type and returns its c() result, with one shared
 * instance held in the static field a.
 */
package com.google.android.libraries.navigation.internal.cl;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

/** Binding to the item's {@code c()} value. */
public final class d_2 implements cz_2 {

  public static final d_2 a = new d_2(0);

  private d_2() {}

  public d_2(int i) {}

  @Override
  public final Object a(cq_2 item) {
    // b_2 binds this to its label's TEXT; an item of any other type makes the cast throw
    // ClassCastException.
    return ((com.google.android.libraries.navigation.internal.dk.g_2) item).c();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
