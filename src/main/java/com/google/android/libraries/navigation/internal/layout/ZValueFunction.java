/*
 * Reads z() from the bound item. PanelLayouts wraps it in cb_2.a and j_2.c and attaches it to the
 * horizontal list spec in the title line.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.vy.c_2;

/**
 * Binding function returning the bound item's {@code z()} value.
 */
public final class ZValueFunction implements cz_2 {
  public static final ZValueFunction INSTANCE = new ZValueFunction();

  private ZValueFunction() {}

  @Override
  public final Object a(cq_2 source) {
    // An item that is not a vy.c_2 fails the cast with ClassCastException.
    return ((c_2) source).z();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
