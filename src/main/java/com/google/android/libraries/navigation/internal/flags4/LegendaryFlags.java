/*
 * Static access to four Legendary flags: each accessor calls a() on the shared INSTANCE, which
 * returns flagsSupplier.a() via getFlags(), casts the result to LegendaryFlagValues and forwards
 * to the same-named query. INSTANCE is created when the class initializes, so the first accessor
 * call also builds flagsSupplier.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;

public final class LegendaryFlags implements cc_2 {
  private static LegendaryFlags INSTANCE = new LegendaryFlags();
  /**
   * Built from a new LegendaryFlagValuesImpl through cf_2.a; its type parameter lets getFlags
   * return LegendaryFlagValues without a cast.
   */
  private final cc_2<LegendaryFlagValues> flagsSupplier = cf_2.a(new LegendaryFlagValuesImpl());

  public static boolean isFirstLegendaryFlagEnabled() {
    return ((LegendaryFlagValues) INSTANCE.a()).isFirstLegendaryFlagEnabled();
  }
  public static boolean isSecondLegendaryFlagEnabled() {
    return ((LegendaryFlagValues) INSTANCE.a()).isSecondLegendaryFlagEnabled();
  }
  public static boolean isThirdLegendaryFlagEnabled() {
    return ((LegendaryFlagValues) INSTANCE.a()).isThirdLegendaryFlagEnabled();
  }
  public static boolean isFourthLegendaryFlagEnabled() {
    return ((LegendaryFlagValues) INSTANCE.a()).isFourthLegendaryFlagEnabled();
  }
  private final LegendaryFlagValues getFlags() {
    return flagsSupplier.a();
  }
@Override
public final Object a() {
    return getFlags();
  }
}
