/*
 * Casts the bound list item to the dk b_2 type and returns its c() result, with one shared
 * instance held in the static field a.
 */
package com.google.android.libraries.navigation.internal.cl;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

/** Binding to the item's {@code c()} value. */
public final class h implements cz_2 {

  public static final h a = new h(0);

  private h() {}

  public h(int i) {}

  @Override
  public final Object a(cq_2 item) {
    // c_2 feeds this result to the image's UE3_PARAMS attribute; any item of another type makes
    // the cast throw.
    return ((com.google.android.libraries.navigation.internal.dk.b_2) item).c();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
