/*
 * Answers the CoreMapsFlagValues queries from flags whose names carry the CoreMaps__ prefix. The
 * static initializer builds one bh_2 from the package string and two strings, passes each name
 * with a boolean to its a, and stores results in static final fields; each getter calls a() on its
 * field per invocation and unboxes the Boolean, so a null would throw NullPointerException.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.yq.bf_2;
import com.google.android.libraries.navigation.internal.yq.bh_2;

public final class CoreMapsFlags implements CoreMapsFlagValues {

  private static final bf_2<Boolean> directResourceFetchingEnabledNavSafe;
  private static final bf_2<Boolean> disableTilePrefetchDuringAppStartupNavSafe;
  private static final bf_2<Boolean> enableAgmmAreaStyleTextureShader;
  private static final bf_2<Boolean> enableMapcoreInitV3;

  static {
    // One builder object is reused for every CoreMaps__ name registered below.
    bh_2 builder = new bh_2("com.google.android.gms.maps")
        .a(ex_2.a("MAPS_API", "GMM_REALTIME_COUNTERS")).a();
    directResourceFetchingEnabledNavSafe = builder
        .a("CoreMaps__direct_resource_fetching_enabled_nav_safe", true);
    disableTilePrefetchDuringAppStartupNavSafe = builder
        .a("CoreMaps__disable_tile_prefetch_during_app_startup_nav_safe", true);
    enableAgmmAreaStyleTextureShader = builder
        .a("CoreMaps__enable_agmm_area_style_texture_shader", false);
    builder
        .a("CoreMaps__enable_callout_to_be_non_clobbering", true);
    builder
        .a("CoreMaps__enable_managed_thread_communication_labeler", true);
    enableMapcoreInitV3 = builder
        .a("CoreMaps__enable_mapcore_init_v3", false);
  }
  /**
   * Backed by CoreMaps__direct_resource_fetching_enabled_nav_safe, registered with true.
   */
  @Override
public final boolean isDirectResourceFetchingEnabledNavSafe() {
return directResourceFetchingEnabledNavSafe.a().booleanValue();
}
  /**
   * Backed by CoreMaps__disable_tile_prefetch_during_app_startup_nav_safe, registered with true.
   */
  @Override
public final boolean isDisableTilePrefetchDuringAppStartupNavSafe() {
return disableTilePrefetchDuringAppStartupNavSafe.a().booleanValue();
}
  /**
   * Backed by CoreMaps__enable_agmm_area_style_texture_shader, registered with false.
   */
  @Override
public final boolean isEnableAgmmAreaStyleTextureShader() {
return enableAgmmAreaStyleTextureShader.a().booleanValue();
}
  /**
   * Backed by CoreMaps__enable_mapcore_init_v3, registered with false.
   */
  @Override
public final boolean isEnableMapcoreInitV3() {
return enableMapcoreInitV3.a().booleanValue();
}
}
