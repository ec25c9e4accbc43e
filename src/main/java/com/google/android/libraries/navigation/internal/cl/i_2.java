/*
 * Casts the bound list item to the dk b_2 type and returns its b() result, with one shared
 * instance held in the static field a.
 */
package com.google.android.libraries.navigation.internal.cl;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

/** Binding to the item's {@code b()} value. */
public final class i_2 implements cz_2 {

  public static final i_2 a = new i_2(0);

  private i_2() {}

  public i_2(int i) {}

  @Override
  public final Object a(cq_2 item) {
    // c_2 passes this binding to WebImageView.e0 on its image; any item of another type makes the
    // cast throw.
    return ((com.google.android.libraries.navigation.internal.dk.b_2) item).b();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
