/*
 * Reads i().i() from the bound item. PanelLayouts passes it, with a new StateViewFactory, to j_2.b
 * inside the frame that ViewModelFunction binds.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.vy.c_2;

/**
 * Binding function returning {@code i().i()} of the bound item.
 */
public final class ViewStateFunction implements cz_2 {

  public static final ViewStateFunction INSTANCE = new ViewStateFunction();

  private ViewStateFunction() {}

  @Override
  public final Object a(cq_2 source) {
    // Throws NullPointerException if the item's i() returns null.
    return ((c_2) source).i().i();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
