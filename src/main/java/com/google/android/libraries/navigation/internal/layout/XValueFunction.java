/*
 * Reads x() from the bound item to set the width of the container in createLayout, whose start and
 * end padding switch between 8 and 0 with shouldShowWhenActive.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.vy.c_2;

/**
 * Binding function returning the bound item's {@code x()} value, used as layout width.
 */
public final class XValueFunction implements cz_2 {

  public static final XValueFunction INSTANCE = new XValueFunction();

  private XValueFunction() {}

  @Override
  public final Object a(cq_2 source) {
    return ((c_2) source).x();
  }

  /**
   * Returns dc_2.a(), as each binding function shown here does.
   */
  @Override
  public final boolean a() {
    return dc_2.a();
  }
}
