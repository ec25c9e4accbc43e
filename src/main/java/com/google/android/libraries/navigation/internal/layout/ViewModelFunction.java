/*
 * Reads i() from the bound item. PanelLayouts wraps it in cb_2.a and az_2.a on the frame that
 * holds the StateViewFactory views, and ViewStateFunction and ColorSchemeFunction also read
 * through i().
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.vy.c_2;

/**
 * Binding function returning the bound item's {@code i()} value.
 */
public final class ViewModelFunction implements cz_2 {

  public static final ViewModelFunction INSTANCE = new ViewModelFunction();

  private ViewModelFunction() {}

  @Override
  public final Object a(cq_2 source) {
    return ((c_2) source).i();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
