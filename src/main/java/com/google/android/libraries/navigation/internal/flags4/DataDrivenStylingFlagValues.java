/*
 * Five boolean queries that DataDrivenStylingFlags exposes as static methods.
 */
package com.google.android.libraries.navigation.internal.flags4;

public interface DataDrivenStylingFlagValues {
  boolean isClickEventsEnabled();
  boolean isDataDrivenStylingEnabledNavSafe();
  boolean isFeatureLayersEnabled();
  boolean isMapsApiPipeEnabled();
  boolean isTexturedAreasEnabled();

}
