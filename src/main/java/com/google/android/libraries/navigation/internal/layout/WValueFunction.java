/*
 * Reads w() from the bound item; PanelLayouts pairs it with VValueFunction and UValueFunction on
 * the title line.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.vy.c_2;

/**
 * Binding function returning the bound item's {@code w()} value, used as start padding.
 */
public final class WValueFunction implements cz_2 {

  /**
   * One shared instance is enough because the class has no fields.
   */
  public static final WValueFunction INSTANCE = new WValueFunction();

  private WValueFunction() {}

  @Override
  public final Object a(cq_2 source) {
    // The cast is unchecked; a source that is not a vy.c_2 throws ClassCastException.
    return ((c_2) source).w();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
