/*
 * Implements the MapFlags boolean getters from flags named with the BugFixes__ prefix. The static
 * initializer builds one bh_2 from the package string and two strings, then passes each name with
 * a boolean to its a and keeps results in static final bf_2 fields. Every getter calls a() on its
 * field on each invocation and unboxes the Boolean; nothing is cached in this class, and a null
 * from a() would throw NullPointerException. Getters run from the R names to the end and then from
 * A, so match a getter to its registration by name rather than by position.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.yq.bf_2;
import com.google.android.libraries.navigation.internal.yq.bh_2;

public final class BugFixFlags implements MapFlags {

  /**
   * Each field stores what builder.a returned for one BugFixes__ name; all are assigned in the
   * static block below and only read afterwards by the getters.
   */
  private static final bf_2<Boolean> alphalessCustomColorsEnabledNavSafe;
  private static final bf_2<Boolean> cloudStylingStyledMapReadyLoggingEnabled;
  private static final bf_2<Boolean> cloudStylingVersionLoggingEnabled;
  private static final bf_2<Boolean> collectionBasisVerifierContextFixEnabled;
  private static final bf_2<Boolean> defaultToMapTypeNormalEnabled;
  private static final bf_2<Boolean> destroyInactiveLabelIconStyle;
  private static final bf_2<Boolean> destroyMultiZoomStylesInPolylineRenderer;
  private static final bf_2<Boolean> enableAutoLogForClearcutCountersSafe;
  private static final bf_2<Boolean> enableProcessNameInClearcutCounters;
  private static final bf_2<Boolean> fixConcurrencyForOverlayManagerLists;
  private static final bf_2<Boolean> fixMarkerPositioningWhenNoDragMovement;
  private static final bf_2<Boolean> geometryUtilFixDrawFinalSegmentOfCircleNavSafe;
  private static final bf_2<Boolean> indoorOverlayLoadsDefaultLevelTiles;
  private static final bf_2<Boolean> infoWindowDrawOrderFixEnabled;
  private static final bf_2<Boolean> logOnLowMemorySafe;
  private static final bf_2<Boolean> loggingWithMetadataAllowed;
  private static final bf_2<Boolean> mapsApiParametersRefreshPerformanceFix;
  private static final bf_2<Boolean> markerRendererOffUiThreadNavSafe;
  private static final bf_2<Boolean> mutedColorLogoOnCloudStyling;
  private static final bf_2<Boolean> newLatLngWindowPaddingGmm6BehaviorEnabled;
  private static final bf_2<Boolean> newLatLngBoundsMapPaddingGmm6BehaviorEnabled;
  private static final bf_2<Boolean> noopOnCompassMissingFromMapBundleEnabled;
  private static final bf_2<Boolean> nullnessCheckInLiteMarkerListEnabled;
  private static final bf_2<Boolean> onCameraMoveExhaustionFix;
  private static final bf_2<Boolean> polygonRendererOffUiThreadNavSafe;
  private static final bf_2<Boolean> rewrite180DegreeGroundOverlayNavSafe;
  private static final bf_2<Boolean> rotatingFlagRespectsRotationGestureSettingsEnabled;
  private static final bf_2<Boolean> scrollingWhenTiltDisabledFixEnabled;
  private static final bf_2<Boolean> streetViewPanoramaCrashLoggingNestingFix;
  private static final bf_2<Boolean> syncUiCameraAndRenderCameraWhenOnUiThreadEnabled;
  private static final bf_2<Boolean> systemGetpropPolling;
  private static final bf_2<Boolean> tiltZoomOutFixEnabled;
  private static final bf_2<Boolean> useClientlineWithoutAccumulatedDistancePropagation;
  private static final bf_2<Boolean> useNewRendererEnumsForMapsCoreDynamite;
  private static final bf_2<Boolean> useUnsortedMarkersForOnFrameEndVisibility;
  private static final bf_2<Boolean> verbalizeInfoWindowContentOnlyForAccessibilityMarker;
  private static final bf_2<Boolean> zoomClampingSimplificationFix;
  private static final bf_2<Boolean> zoomIsNanFixEnabled;
  private static final bf_2<Boolean> zoomRotateSmoothExhaustFix;

  static {
    // Built once through the chained a calls and reused for every name below. Because the fields
    // are blank static finals, each must be assigned exactly once and inside this block; an
    // exception thrown here surfaces as ExceptionInInitializerError on the first use of
    // BugFixFlags.
    bh_2 builder = new bh_2("com.google.android.gms.maps")
        .a(ex_2.a("MAPS_API", "GMM_REALTIME_COUNTERS")).a();
    alphalessCustomColorsEnabledNavSafe = builder
        .a("BugFixes__alphaless_custom_colors_enabled_nav_safe", false);
    builder
        .a("BugFixes__background_color_customization_enabled", true);
    builder
        .a("BugFixes__client_type_enabled", true);
    cloudStylingStyledMapReadyLoggingEnabled = builder
        .a("BugFixes__cloud_styling_styled_map_ready_logging_enabled", true);
    cloudStylingVersionLoggingEnabled = builder
        .a("BugFixes__cloud_styling_version_logging_enabled", true);
    collectionBasisVerifierContextFixEnabled = builder
        .a("BugFixes__collection_basis_verifier_context_fix_enabled", true);
    builder
        .a("BugFixes__debugging_renderer_version_enabled", true);
    defaultToMapTypeNormalEnabled = builder
        .a("BugFixes__default_to_map_type_normal_enabled", true);
    builder
        .a("BugFixes__delphi_integration_enabled", true);
    destroyInactiveLabelIconStyle = builder
        .a("BugFixes__destroy_inactive_label_icon_style", true);
    destroyMultiZoomStylesInPolylineRenderer = builder
        .a("BugFixes__destroy_multi_zoom_styles_in_polyline_renderer", true);
    builder
        .a("BugFixes__early_load_native_library_for_selinux_enabled", true);
    builder
        .a("BugFixes__enable_auto_log_for_clearcut_counters", false);
    // This field keeps the result for the name ending in _safe, which
    // isEnableAutoLogForClearcutCountersSafe reads; the unsuffixed name registered just above is a
    // different name.
    enableAutoLogForClearcutCountersSafe = builder
        .a("BugFixes__enable_auto_log_for_clearcut_counters_safe", false);
    enableProcessNameInClearcutCounters = builder
        .a("BugFixes__enable_process_name_in_clearcut_counters", true);
    fixConcurrencyForOverlayManagerLists = builder
        .a("BugFixes__fix_concurrency_for_overlay_manager_lists", true);
    fixMarkerPositioningWhenNoDragMovement = builder
        .a("BugFixes__fix_marker_positioning_when_no_drag_movement", true);
    geometryUtilFixDrawFinalSegmentOfCircleNavSafe = builder
        .a("BugFixes__geometry_util_fix_draw_final_segment_of_circle_nav_safe", false);
    builder
        .a("BugFixes__include_mapids_in_client_params_refresh", true);
    builder
        .a("BugFixes__incorrect_context_fix_enabled", true);
    indoorOverlayLoadsDefaultLevelTiles = builder
        .a("BugFixes__indoor_overlay_loads_default_level_tiles", false);
    infoWindowDrawOrderFixEnabled = builder
        .a("BugFixes__info_window_draw_order_fix_enabled", true);
    logOnLowMemorySafe = builder.a("BugFixes__log_on_low_memory_safe", false);
    loggingWithMetadataAllowed = builder
        .a("BugFixes__logging_with_metadata_allowed", true);
    mapsApiParametersRefreshPerformanceFix = builder
        .a("BugFixes__maps_api_parameters_refresh_performance_fix", true);
    markerRendererOffUiThreadNavSafe = builder
        .a("BugFixes__marker_renderer_off_ui_thread_nav_safe", false);
    mutedColorLogoOnCloudStyling = builder
        .a("BugFixes__muted_color_logo_on_cloud_styling", true);
    // The window_padding name here and the newlatlngbounds map_padding name next feed two
    // different getters; both are registered with true.
    newLatLngWindowPaddingGmm6BehaviorEnabled = builder
        .a("BugFixes__newlatlng_window_padding_gmm6_behavior_enabled", true);
    newLatLngBoundsMapPaddingGmm6BehaviorEnabled = builder
        .a("BugFixes__newlatlngbounds_map_padding_gmm6_behavior_enabled", true);
    noopOnCompassMissingFromMapBundleEnabled = builder
        .a("BugFixes__noop_on_compass_missing_from_map_bundle_enabled", false);
    builder
        .a("BugFixes__null_direction_depth_handling_enabled", true);
    nullnessCheckInLiteMarkerListEnabled = builder
        .a("BugFixes__nullness_check_in_lite_marker_list_enabled", true);
    onCameraMoveExhaustionFix = builder
        .a("BugFixes__on_camera_move_exhaustion_fix", true);
    builder
        .a("BugFixes__pin_config_fallback_to_regular_marker", true);
    polygonRendererOffUiThreadNavSafe = builder
        .a("BugFixes__polygon_renderer_off_ui_thread_nav_safe", true);
    builder
        .a("BugFixes__render_op_swapper_destroys_on_next_frame", false);
    rewrite180DegreeGroundOverlayNavSafe = builder
        .a("BugFixes__rewrite_180_degree_ground_overlay_nav_safe", false);
    rotatingFlagRespectsRotationGestureSettingsEnabled = builder
        .a("BugFixes__rotating_flag_respects_rotation_gesture_settings_enabled", false);
    scrollingWhenTiltDisabledFixEnabled = builder
        .a("BugFixes__scrolling_when_tilt_disabled_fix_enabled", true);
    builder
        .a("BugFixes__should_check_null_map_on_low_memory", true);
    builder
        .a("BugFixes__should_handle_clicks_in_litemap_for_talkback", true);
    builder
        .a("BugFixes__should_handle_nan_rotate_angle", true);
    builder
        .a("BugFixes__should_use_component_callbacks_2_for_unclean_termination_detection", true);
    builder
        .a("BugFixes__shutdown_labeling_thread", true);
    streetViewPanoramaCrashLoggingNestingFix = builder
        .a("BugFixes__street_view_panorama_crash_logging_nesting_fix", true);
    syncUiCameraAndRenderCameraWhenOnUiThreadEnabled = builder
        .a("BugFixes__sync_ui_camera_and_render_camera_when_on_ui_thread_enabled", false);
    systemGetpropPolling = builder.a("BugFixes__system_getprop_polling", true);
    tiltZoomOutFixEnabled = builder.a("BugFixes__tilt_zoom_out_fix_enabled", false);
    useClientlineWithoutAccumulatedDistancePropagation = builder
        .a("BugFixes__use_clientline_without_accumulated_distance_propagation", true);
    useNewRendererEnumsForMapsCoreDynamite = builder
        .a("BugFixes__use_new_renderer_enums_for_maps_core_dynamite", true);
    useUnsortedMarkersForOnFrameEndVisibility = builder
        .a("BugFixes__use_unsorted_markers_for_on_frame_end_visibility", true);
    verbalizeInfoWindowContentOnlyForAccessibilityMarker = builder
        .a("BugFixes__verbalize_info_window_content_only_for_accessibility_marker", true);
    builder
        .a("BugFixes__wait_for_apimapid_to_fetch_client_params", true);
    zoomClampingSimplificationFix = builder
        .a("BugFixes__zoom_clamping_simplification_fix", true);
    zoomIsNanFixEnabled = builder.a("BugFixes__zoom_is_nan_fix_enabled", true);
    zoomRotateSmoothExhaustFix = builder
        .a("BugFixes__zoom_rotate_smooth_exhaust_fix", true);
  }
  /**
   * Reads BugFixes__rotating_flag_respects_rotation_gesture_settings_enabled, which the static
   * block registers with false.
   */
  @Override
    public final boolean isRotatingFlagRespectsRotationGestureSettingsEnabled() {
        return rotatingFlagRespectsRotationGestureSettingsEnabled.a().booleanValue();
    }
  /**
   * Backed by BugFixes__scrolling_when_tilt_disabled_fix_enabled, registered with true in the
   * static block.
   */
  @Override
    public final boolean isScrollingWhenTiltDisabledFixEnabled() {
        return scrollingWhenTiltDisabledFixEnabled.a().booleanValue();
    }
  /**
   * Backed by BugFixes__street_view_panorama_crash_logging_nesting_fix, registered with true in
   * the static block.
   */
  @Override
    public final boolean isStreetViewPanoramaCrashLoggingNestingFix() {
        return streetViewPanoramaCrashLoggingNestingFix.a().booleanValue();
    }
  /**
   * Reads BugFixes__sync_ui_camera_and_render_camera_when_on_ui_thread_enabled, which is
   * registered with false.
   */
  @Override
    public final boolean isSyncUiCameraAndRenderCameraWhenOnUiThreadEnabled() {
        return syncUiCameraAndRenderCameraWhenOnUiThreadEnabled.a().booleanValue();
    }
  /**
   * Reads BugFixes__system_getprop_polling, registered with true in its one-line assignment.
   */
  @Override
    public final boolean isSystemGetpropPolling() {
        return systemGetpropPolling.a().booleanValue();
    }
  /**
   * Reads BugFixes__tilt_zoom_out_fix_enabled, registered with false in its one-line assignment.
   */
  @Override
    public final boolean isTiltZoomOutFixEnabled() {
        return tiltZoomOutFixEnabled.a().booleanValue();
    }
  /**
   * Backed by BugFixes__use_clientline_without_accumulated_distance_propagation, registered with
   * true.
   */
  @Override
    public final boolean isUseClientlineWithoutAccumulatedDistancePropagation() {
        return useClientlineWithoutAccumulatedDistancePropagation.a().booleanValue();
    }
  /**
   * Backed by BugFixes__use_new_renderer_enums_for_maps_core_dynamite, registered with true.
   */
  @Override
    public final boolean isUseNewRendererEnumsForMapsCoreDynamite() {
        return useNewRendererEnumsForMapsCoreDynamite.a().booleanValue();
    }
  /**
   * Backed by BugFixes__use_unsorted_markers_for_on_frame_end_visibility, registered with true.
   */
  @Override
    public final boolean isUseUnsortedMarkersForOnFrameEndVisibility() {
        return useUnsortedMarkersForOnFrameEndVisibility.a().booleanValue();
    }
  /**
   * Backed by BugFixes__verbalize_info_window_content_only_for_accessibility_marker, registered
   * with true.
   */
  @Override
    public final boolean isVerbalizeInfoWindowContentOnlyForAccessibilityMarker() {
        return verbalizeInfoWindowContentOnlyForAccessibilityMarker.a().booleanValue();
    }
  /**
   * Reads BugFixes__zoom_clamping_simplification_fix, registered with true in the static block.
   */
  @Override
    public final boolean isZoomClampingSimplificationFix() {
        return zoomClampingSimplificationFix.a().booleanValue();
    }
  /**
   * Reads BugFixes__zoom_is_nan_fix_enabled, registered with true in its one-line assignment.
   */
  @Override
    public final boolean isZoomIsNanFixEnabled() {
        return zoomIsNanFixEnabled.a().booleanValue();
    }
  /**
   * Reads BugFixes__zoom_rotate_smooth_exhaust_fix, the last name in the static block, registered
   * with true.
   */
  @Override
    public final boolean isZoomRotateSmoothExhaustFix() {
        return zoomRotateSmoothExhaustFix.a().booleanValue();
    }
  /**
   * First of the getters for the A to R names; reads
   * BugFixes__alphaless_custom_colors_enabled_nav_safe, registered with false.
   */
  @Override
public final boolean isAlphalessCustomColorsEnabledNavSafe() {
return alphalessCustomColorsEnabledNavSafe.a().booleanValue();
}
  /**
   * Backed by BugFixes__cloud_styling_styled_map_ready_logging_enabled, registered with true.
   */
  @Override
public final boolean isCloudStylingStyledMapReadyLoggingEnabled() {
return cloudStylingStyledMapReadyLoggingEnabled.a().booleanValue();
}
  /**
   * Backed by BugFixes__cloud_styling_version_logging_enabled, registered with true.
   */
  @Override
public final boolean isCloudStylingVersionLoggingEnabled() {
return cloudStylingVersionLoggingEnabled.a().booleanValue();
}
  /**
   * Backed by BugFixes__collection_basis_verifier_context_fix_enabled, registered with true.
   */
  @Override
public final boolean isCollectionBasisVerifierContextFixEnabled() {
return collectionBasisVerifierContextFixEnabled.a().booleanValue();
}
  /**
   * Backed by BugFixes__default_to_map_type_normal_enabled, registered with true.
   */
  @Override
public final boolean isDefaultToMapTypeNormalEnabled() {
return defaultToMapTypeNormalEnabled.a().booleanValue();
}
  /**
   * Backed by BugFixes__destroy_inactive_label_icon_style, registered with true.
   */
  @Override
public final boolean isDestroyInactiveLabelIconStyle() {
return destroyInactiveLabelIconStyle.a().booleanValue();
}
  /**
   * Backed by BugFixes__destroy_multi_zoom_styles_in_polyline_renderer, registered with true.
   */
  @Override
public final boolean isDestroyMultiZoomStylesInPolylineRenderer() {
return destroyMultiZoomStylesInPolylineRenderer.a().booleanValue();
}
  /**
   * Reads the _safe variant, BugFixes__enable_auto_log_for_clearcut_counters_safe, registered with
   * false.
   */
  @Override
public final boolean isEnableAutoLogForClearcutCountersSafe() {
return enableAutoLogForClearcutCountersSafe.a().booleanValue();
}
  /**
   * Backed by BugFixes__enable_process_name_in_clearcut_counters, registered with true.
   */
  @Override
public final boolean isEnableProcessNameInClearcutCounters() {
return enableProcessNameInClearcutCounters.a().booleanValue();
}
  /**
   * Backed by BugFixes__fix_concurrency_for_overlay_manager_lists, registered with true.
   */
  @Override
public final boolean isFixConcurrencyForOverlayManagerLists() {
return fixConcurrencyForOverlayManagerLists.a().booleanValue();
}
  /**
   * Backed by BugFixes__fix_marker_positioning_when_no_drag_movement, registered with true.
   */
  @Override
public final boolean isFixMarkerPositioningWhenNoDragMovement() {
return fixMarkerPositioningWhenNoDragMovement.a().booleanValue();
}
  /**
   * Reads BugFixes__geometry_util_fix_draw_final_segment_of_circle_nav_safe, registered with
   * false.
   */
  @Override
public final boolean isGeometryUtilFixDrawFinalSegmentOfCircleNavSafe() {
return geometryUtilFixDrawFinalSegmentOfCircleNavSafe.a().booleanValue();
}
  /**
   * Reads BugFixes__indoor_overlay_loads_default_level_tiles, registered with false.
   */
  @Override
public final boolean isIndoorOverlayLoadsDefaultLevelTiles() {
return indoorOverlayLoadsDefaultLevelTiles.a().booleanValue();
}
  /**
   * Backed by BugFixes__info_window_draw_order_fix_enabled, registered with true.
   */
  @Override
public final boolean isInfoWindowDrawOrderFixEnabled() {
return infoWindowDrawOrderFixEnabled.a().booleanValue();
}
  /**
   * Reads BugFixes__log_on_low_memory_safe, registered with false in its one-line assignment.
   */
  @Override
public final boolean isLogOnLowMemorySafe() {
return logOnLowMemorySafe.a().booleanValue();
}
  /**
   * Backed by BugFixes__logging_with_metadata_allowed, registered with true.
   */
  @Override
public final boolean isLoggingWithMetadataAllowed() {
return loggingWithMetadataAllowed.a().booleanValue();
}
  /**
   * Backed by BugFixes__maps_api_parameters_refresh_performance_fix, registered with true.
   */
  @Override
public final boolean isMapsApiParametersRefreshPerformanceFix() {
return mapsApiParametersRefreshPerformanceFix.a().booleanValue();
}
  /**
   * Reads BugFixes__marker_renderer_off_ui_thread_nav_safe, registered with false.
   */
  @Override
public final boolean isMarkerRendererOffUiThreadNavSafe() {
return markerRendererOffUiThreadNavSafe.a().booleanValue();
}
  /**
   * Backed by BugFixes__muted_color_logo_on_cloud_styling, registered with true.
   */
  @Override
public final boolean isMutedColorLogoOnCloudStyling() {
return mutedColorLogoOnCloudStyling.a().booleanValue();
}
  /**
   * Backed by BugFixes__newlatlng_window_padding_gmm6_behavior_enabled, registered with true.
   */
  @Override
public final boolean isNewLatLngWindowPaddingGmm6BehaviorEnabled() {
return newLatLngWindowPaddingGmm6BehaviorEnabled.a().booleanValue();
}
  /**
   * Backed by BugFixes__newlatlngbounds_map_padding_gmm6_behavior_enabled, registered with true.
   */
  @Override
public final boolean isNewLatLngBoundsMapPaddingGmm6BehaviorEnabled() {
return newLatLngBoundsMapPaddingGmm6BehaviorEnabled.a().booleanValue();
}
  /**
   * Reads BugFixes__noop_on_compass_missing_from_map_bundle_enabled, registered with false.
   */
  @Override
public final boolean isNoopOnCompassMissingFromMapBundleEnabled() {
return noopOnCompassMissingFromMapBundleEnabled.a().booleanValue();
}
  /**
   * Backed by BugFixes__nullness_check_in_lite_marker_list_enabled, registered with true.
   */
  @Override
public final boolean isNullnessCheckInLiteMarkerListEnabled() {
return nullnessCheckInLiteMarkerListEnabled.a().booleanValue();
}
  /**
   * Backed by BugFixes__on_camera_move_exhaustion_fix, registered with true.
   */
  @Override
public final boolean isOnCameraMoveExhaustionFix() {
return onCameraMoveExhaustionFix.a().booleanValue();
}
  /**
   * Backed by BugFixes__polygon_renderer_off_ui_thread_nav_safe, registered with true, unlike the
   * marker variant.
   */
  @Override
public final boolean isPolygonRendererOffUiThreadNavSafe() {
return polygonRendererOffUiThreadNavSafe.a().booleanValue();
}
  /**
   * Reads BugFixes__rewrite_180_degree_ground_overlay_nav_safe, registered with false.
   */
  @Override
public final boolean isRewrite180DegreeGroundOverlayNavSafe() {
return rewrite180DegreeGroundOverlayNavSafe.a().booleanValue();
}
}
