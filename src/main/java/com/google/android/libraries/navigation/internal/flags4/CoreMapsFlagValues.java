/*
 * Declares four boolean queries that CoreMapsFlags answers from its CoreMaps__ flags.
 */
package com.google.android.libraries.navigation.internal.flags4;

public interface CoreMapsFlagValues {
  boolean isDirectResourceFetchingEnabledNavSafe();
  boolean isDisableTilePrefetchDuringAppStartupNavSafe();
  boolean isEnableAgmmAreaStyleTextureShader();
  boolean isEnableMapcoreInitV3();

}
