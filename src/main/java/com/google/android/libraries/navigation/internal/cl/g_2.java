/*
 * Casts the bound list item to the dk b_2 type and returns its d() result, with one shared
 * instance held in the static field a.
 */
package com.google.android.libraries.navigation.internal.cl;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

/** Binding to the item's {@code d()} value. */
public final class g_2 implements cz_2 {

  public static final g_2 a = new g_2(0);

  private g_2() {}

  public g_2(int i) {}

  @Override
  public final Object a(cq_2 item) {
    // c_2 wraps this binding in j_2.a and uses it as the image's ON_CLICK value; other item types
    // fail the cast.
    return ((com.google.android.libraries.navigation.internal.dk.b_2) item).d();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
