/*
 * Static access to the custom style table flag: the accessor calls a() on INSTANCE, which returns
 * flagsSupplier.a() via getFlags(), and casts it to CustomStyleTableFlagValues.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;

public final class CustomStyleTableFlags implements cc_2 {
  private static CustomStyleTableFlags INSTANCE = new CustomStyleTableFlags();
  /**
   * Constructing CustomStyleTableFlagValuesImpl here runs its static flag registration when
   * INSTANCE is created.
   */
  private final cc_2<CustomStyleTableFlagValues> flagsSupplier = cf_2.a(new CustomStyleTableFlagValuesImpl());

  public static boolean isCustomStyleTableEnabledNavSafe() {
    return ((CustomStyleTableFlagValues) INSTANCE.a()).isCustomStyleTableEnabledNavSafe();
  }
  private final CustomStyleTableFlagValues getFlags() {
    return flagsSupplier.a();
  }
@Override
public final Object a() {
    return getFlags();
  }
}
