/*
 * Reads u() from the bound item for the title line in PanelLayouts, which pairs it with
 * WValueFunction and VValueFunction for the other padding sides.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.vy.c_2;

/**
 * Binding function returning the bound item's {@code u()} value, used as bottom padding.
 */
public final class UValueFunction implements cz_2 {

  /**
   * The class has no fields, so this single shared instance serves every bind.
   */
  public static final UValueFunction INSTANCE = new UValueFunction();

  private UValueFunction() {}

  @Override
  public final Object a(cq_2 source) {
    return ((c_2) source).u();
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
