/*
 * Final holder of seven LayoutSpec lists, with a shared DEFAULT instance.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.collect.kz_2;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;

public final class StyleDefaults {
  /** Default instance. */
  public static final StyleDefaults DEFAULT;

  static {
    // One kz_2.a value is passed for all seven arguments, so the code relies on kz_2 being
    // assignable to ex_2 of LayoutSpec.
    kz_2 empty = kz_2.a;
    DEFAULT = new StyleDefaults(empty, empty, empty, empty, empty, empty, empty);
  }

  public StyleDefaults(
      ex_2<LayoutSpec> pinEntries,
      ex_2<LayoutSpec> pinDetailsEntries,
      ex_2<LayoutSpec> trafficEntries,
      ex_2<LayoutSpec> transitEntries,
      ex_2<LayoutSpec> routeEntries,
      ex_2<LayoutSpec> terrainEntries,
      ex_2<LayoutSpec> keyArgs) {}
}
