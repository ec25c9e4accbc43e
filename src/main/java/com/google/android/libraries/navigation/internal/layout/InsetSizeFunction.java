/*
 * Sets the horizontal list's top margin in PanelLayouts from the shared shouldShowWhenInactive
 * predicate, so the margin changes together with the title line's orientation and the text row's
 * width.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.ot.b_2;
import com.google.android.libraries.navigation.internal.vy.c_2;

/**
 * Binding function giving the top margin of the horizontal list: 16 when
 * {@link PanelLayouts#shouldShowWhenInactive} holds, 8 otherwise.
 */
public final class InsetSizeFunction implements cz_2 {
  public static final InsetSizeFunction INSTANCE = new InsetSizeFunction();

  private InsetSizeFunction() {}

  @Override
  public final Object a(cq_2 source) {
    // Example: with ae.a(context) true and n() false the value is b_2.a(16.0); if either condition
    // fails it is b_2.a(8.0).
    return PanelLayouts.shouldShowWhenInactive.a((c_2) source).booleanValue()
        ? b_2.a(16.0)
        : b_2.a(8.0);
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
