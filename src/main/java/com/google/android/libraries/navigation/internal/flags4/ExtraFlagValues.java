/*
 * Two boolean queries that ExtraFlags forwards as static methods.
 */
package com.google.android.libraries.navigation.internal.flags4;

public interface ExtraFlagValues {
  boolean isFirstExtraFlagEnabled();
  boolean isSecondExtraFlagEnabled();
}
