/*
 * Static access to two extra flags: each accessor calls a() on the shared INSTANCE, which returns
 * flagsSupplier.a() via getFlags(), casts it to ExtraFlagValues and forwards the query.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;

public final class ExtraFlags implements cc_2 {
  private static ExtraFlags INSTANCE = new ExtraFlags();
  /**
   * Passes a new ExtraFlagValuesImpl to cf_2.a when INSTANCE is constructed.
   */
  private final cc_2<ExtraFlagValues> flagsSupplier = cf_2.a(new ExtraFlagValuesImpl());

  public static boolean isFirstExtraFlagEnabled() {
    return ((ExtraFlagValues) INSTANCE.a()).isFirstExtraFlagEnabled();
  }
  public static boolean isSecondExtraFlagEnabled() {
    return ((ExtraFlagValues) INSTANCE.a()).isSecondExtraFlagEnabled();
  }
  private final ExtraFlagValues getFlags() {
    return flagsSupplier.a();
  }
@Override
public final Object a() {
    return getFlags();
  }
}
