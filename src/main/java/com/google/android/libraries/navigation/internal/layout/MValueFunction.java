/*
 * Supplies the bound item's m() value to PanelLayouts, which wraps it with az_2.b and applies it
 * to the root spec.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.vy.c_2;

/**
 * Binding function returning the bound item's {@code m()} value.
 */
public final class MValueFunction implements cz_2 {
  public static final MValueFunction INSTANCE = new MValueFunction();

  private MValueFunction() {}

  @Override
  public final Object a(cq_2 source) {
    // The cast is unchecked, so a source that is not a vy.c_2 throws ClassCastException.
    return ((c_2) source).m();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
