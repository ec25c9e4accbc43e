/*
 * Chooses the title line's ORIENTATION in PanelLayouts from shouldShowWhenInactive; for an Android
 * LinearLayout, 0 is horizontal and 1 is vertical.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.vy.c_2;

/**
 * Binding function giving the title line's orientation: 0 when
 * {@link PanelLayouts#shouldShowWhenInactive} holds, 1 otherwise.
 */
public final class VisibilityFunction implements cz_2 {
  public static final VisibilityFunction INSTANCE = new VisibilityFunction();

  private VisibilityFunction() {}

  @Override
  public final Object a(cq_2 source) {
    // Example: ae.a(context) true and n() false gives 0, which puts the text row (width 0, weight
    // 1) beside the horizontal list; any other case gives 1 and stacks them.
    return PanelLayouts.shouldShowWhenInactive.a((c_2) source).booleanValue()
        ? 0
        : 1;
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
