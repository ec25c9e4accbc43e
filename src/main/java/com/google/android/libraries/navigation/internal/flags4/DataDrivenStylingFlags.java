/*
 * Static entry points for the data-driven styling flags. Each static method calls a() on the
 * shared INSTANCE, which returns getFlags() and thus flagsSupplier.a(), casts it to
 * DataDrivenStylingFlagValues and asks the matching query; flagsSupplier is built by cf_2.a from
 * one new DataDrivenStylingFlagValuesImpl.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;

public final class DataDrivenStylingFlags implements cc_2 {
  /**
   * Created at class initialization; constructing it also constructs
   * DataDrivenStylingFlagValuesImpl, which triggers that class's static flag registration.
   */
  private static DataDrivenStylingFlags INSTANCE = new DataDrivenStylingFlags();
  private final cc_2<DataDrivenStylingFlagValues> flagsSupplier = cf_2.a(new DataDrivenStylingFlagValuesImpl());

  public static boolean isClickEventsEnabled() {
    return ((DataDrivenStylingFlagValues) INSTANCE.a()).isClickEventsEnabled();
  }
  public static boolean isDataDrivenStylingEnabledNavSafe() {
    return ((DataDrivenStylingFlagValues) INSTANCE.a()).isDataDrivenStylingEnabledNavSafe();
  }
  public static boolean isFeatureLayersEnabled() {
    return ((DataDrivenStylingFlagValues) INSTANCE.a()).isFeatureLayersEnabled();
  }
  public static boolean isMapsApiPipeEnabled() {
    return ((DataDrivenStylingFlagValues) INSTANCE.a()).isMapsApiPipeEnabled();
  }
  public static boolean isTexturedAreasEnabled() {
    return ((DataDrivenStylingFlagValues) INSTANCE.a()).isTexturedAreasEnabled();
  }
  private final DataDrivenStylingFlagValues getFlags() {
    return flagsSupplier.a();
  }
@Override
public final Object a() {
    return getFlags();
  }
}
