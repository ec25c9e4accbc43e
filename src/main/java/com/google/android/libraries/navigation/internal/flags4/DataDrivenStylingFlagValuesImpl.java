/*
 * Answers the DataDrivenStylingFlagValues queries from flags named with the DataDrivenStyling__
 * prefix. A static initializer builds one bh_2 from the package string and two strings, passes
 * each name and a boolean to its a, and stores results in static final fields; each getter calls
 * a() on its field per invocation and unboxes the Boolean, throwing NullPointerException if that
 * returns null.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.yq.bf_2;
import com.google.android.libraries.navigation.internal.yq.bh_2;

public final class DataDrivenStylingFlagValuesImpl implements DataDrivenStylingFlagValues {

  private static final bf_2<Boolean> clickEventsEnabled;
  private static final bf_2<Boolean> dataDrivenStylingEnabledNavSafe;
  private static final bf_2<Boolean> datasetsEnabled;
  private static final bf_2<Boolean> featureLayersEnabled;
  private static final bf_2<Boolean> mapsApiPipeEnabled;
  private static final bf_2<Boolean> texturedAreasEnabled;

  static {
    // Every name that one of the five getters reads is registered with false here.
    bh_2 builder = new bh_2("com.google.android.gms.maps")
        .a(ex_2.a("MAPS_API", "GMM_REALTIME_COUNTERS")).a();
    clickEventsEnabled = builder.a("DataDrivenStyling__click_events_enabled", false);
    dataDrivenStylingEnabledNavSafe = builder
        .a("DataDrivenStyling__data_driven_styling_enabled_nav_safe", false);
    datasetsEnabled = builder.a("DataDrivenStyling__datasets_enabled", false);
    featureLayersEnabled = builder.a("DataDrivenStyling__feature_layers_enabled", false);
    mapsApiPipeEnabled = builder.a("DataDrivenStyling__maps_api_pipe_enabled", false);
    builder
        .a("DataDrivenStyling__non_null_delegate_enabled", true);
    texturedAreasEnabled = builder.a("DataDrivenStyling__textured_areas_enabled", false);
  }
  /**
   * Backed by DataDrivenStyling__click_events_enabled.
   */
  @Override
public final boolean isClickEventsEnabled() {
return clickEventsEnabled.a().booleanValue();
}
  /**
   * Backed by DataDrivenStyling__data_driven_styling_enabled_nav_safe.
   */
  @Override
public final boolean isDataDrivenStylingEnabledNavSafe() {
return dataDrivenStylingEnabledNavSafe.a().booleanValue();
}
  /**
   * Backed by DataDrivenStyling__feature_layers_enabled.
   */
  @Override
public final boolean isFeatureLayersEnabled() {
return featureLayersEnabled.a().booleanValue();
}
  /**
   * Backed by DataDrivenStyling__maps_api_pipe_enabled.
   */
  @Override
public final boolean isMapsApiPipeEnabled() {
return mapsApiPipeEnabled.a().booleanValue();
}
  /**
   * Backed by DataDrivenStyling__textured_areas_enabled.
   */
  @Override
public final boolean isTexturedAreasEnabled() {
return texturedAreasEnabled.a().booleanValue();
}
}
