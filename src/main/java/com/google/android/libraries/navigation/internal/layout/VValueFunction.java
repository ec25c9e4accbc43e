/*
 * Reads v() from the bound item for the title line in PanelLayouts, on the side opposite
 * WValueFunction, with UValueFunction supplying the bottom.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.vy.c_2;

/**
 * Binding function returning the bound item's {@code v()} value, used as end padding.
 */
public final class VValueFunction implements cz_2 {

  public static final VValueFunction INSTANCE = new VValueFunction();

  private VValueFunction() {}

  @Override
  public final Object a(cq_2 source) {
    // The cast throws ClassCastException for any source that is not a vy.c_2.
    return ((c_2) source).v();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
