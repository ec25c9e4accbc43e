package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.vy.c_2;

/**
 * Binding function for the pre-draw callback: the item's own one when
 * {@link ListItemSpecs#selectableFilter} holds, the default one otherwise.
 */
public final class ColorSchemeFunction implements cz_2 {

  /**
   * Stateless singleton used as the ON_PRE_DRAW_APPLY_CALLBACK binding.
   */
  public static final ColorSchemeFunction INSTANCE = new ColorSchemeFunction();

  private ColorSchemeFunction() {}

  /**
   * Only selectable items dereference i().d(); all other items share
   * ListItemSpecs.defaultListener, so i() is not touched for them here.
   */
  @Override
  public final Object a(cq_2 source) {
    c_2 item = (c_2) source;
    if (ListItemSpecs.selectableFilter.a(item).booleanValue()) {
      return item.i().d();
    }
    return ListItemSpecs.defaultListener;
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
