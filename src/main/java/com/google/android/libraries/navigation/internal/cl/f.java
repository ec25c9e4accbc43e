/*
 * Casts the bound list item to the dk b_2 type and returns its g() result, with one shared
 * instance held in the static field a.
 */
package com.google.android.libraries.navigation.internal.cl;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

/** Binding to the item's {@code g()} value. */
public final class f implements cz_2 {

  public static final f a = new f(0);

  private f() {}

  public f(int i) {}

  @Override
  public final Object a(cq_2 item) {
    // c_2 passes this binding to az_2.b on its outer container, not on the image; other item types
    // fail the cast.
    return ((com.google.android.libraries.navigation.internal.dk.b_2) item).g();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
