/*
 * Four boolean queries that LegendaryFlags forwards as static methods.
 */
package com.google.android.libraries.navigation.internal.flags4;

public interface LegendaryFlagValues {
  boolean isFirstLegendaryFlagEnabled();
  boolean isSecondLegendaryFlagEnabled();
  boolean isThirdLegendaryFlagEnabled();
  boolean isFourthLegendaryFlagEnabled();

}
