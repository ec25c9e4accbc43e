/*
 * Declares the metric objects in the PERFORMANCE category of q_2.d_2, built during class
 * initialization in the textual order of field initializers and static blocks. The public static
 * final fields a through C hold the metrics other code can reach; each object created inside a
 * static block is dropped, so any effect of creating it stays inside its constructor. Most
 * constructions pass a name string, the category and the integers 4, 2025. A few pass other
 * integers, and two pass a value read from a_2 in place of the integer pair. If any constructor
 * throws, the first access fails with ExceptionInInitializerError and later ones with
 * NoClassDefFoundError.
 */
package com.google.android.libraries.navigation.internal.lw;

/** Holds the metrics for performance events and distributions. */
public final class v_2 {
  // Metrics below that are created inside static blocks are not kept in a field.
  static {
    // The fifteen q_2.f objects in this block are constructed first of all. Because none is
    // stored, moving the block only changes when their constructors run relative to the fields
    // below.
    new q_2.f("ApplicationCreateProcessTime", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("ApplicationOnCreateTime", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("ActivityOnCreateTime", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("ActivityOnNewIntentTime", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("ActivityOnStartTime", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("ActivityOnRestartTime", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("ActivityOnResumeTime", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("StartupTimeCleanCreateApplication", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("StartupTimeRestoredCreateApplication", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("StartupTimeCleanCreateActivity", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("StartupTimeRestoredCreateActivity", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("StartupTimeResumedActivity", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("StartupTimeResumedActivityFromHistoryList", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("StartupActivityCreationToUiVisibleTime", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("StartupActivityCreationToUiInteractiveTime", q_2.d_2.PERFORMANCE, 4, 2025);
  }

  /**
   * Field a is the only q_2.j_2 in the class. Its declared type is what callers compile against.
   */
  public static final q_2.j_2 a =
      new q_2.j_2(
          "StartupMyLocationControllerResumeToFreshLocationFixTime",
          q_2.d_2.PERFORMANCE,
          4,
          2025);

  /**
   * The trim-memory metrics come in eight pairs held in fields b through q, a Percentage metric
   * followed by a Size metric. For example, b and c cover Complete, and p and q cover
   * ThresholdReached. Every one of the sixteen is a q_2.g_2.
   */
  public static final q_2.g_2 b =
      new q_2.g_2(
          "CacheManagerOnTrimMemoryCompleteTrimmedPercentage", q_2.d_2.PERFORMANCE, 4, 2025);
  public static final q_2.g_2 c =
      new q_2.g_2("CacheManagerOnTrimMemoryCompleteTrimmedSize", q_2.d_2.PERFORMANCE, 4, 2025);

  public static final q_2.g_2 d =
      new q_2.g_2(
          "CacheManagerOnTrimMemoryModerateTrimmedPercentage", q_2.d_2.PERFORMANCE, 4, 2025);
  public static final q_2.g_2 e =
      new q_2.g_2("CacheManagerOnTrimMemoryModerateTrimmedSize", q_2.d_2.PERFORMANCE, 4, 2025);

  public static final q_2.g_2 f =
      new q_2.g_2(
          "CacheManagerOnTrimMemoryBackgroundTrimmedPercentage", q_2.d_2.PERFORMANCE, 4, 2025);
  public static final q_2.g_2 g =
      new q_2.g_2("CacheManagerOnTrimMemoryBackgroundTrimmedSize", q_2.d_2.PERFORMANCE, 4, 2025);

  public static final q_2.g_2 h =
      new q_2.g_2(
          "CacheManagerOnTrimMemoryUiHiddenTrimmedPercentage", q_2.d_2.PERFORMANCE, 4, 2025);
  public static final q_2.g_2 i =
      new q_2.g_2("CacheManagerOnTrimMemoryUiHiddenTrimmedSize", q_2.d_2.PERFORMANCE, 4, 2025);

  public static final q_2.g_2 j =
      new q_2.g_2(
          "CacheManagerOnTrimMemoryRunningCriticalTrimmedPercentage",
          q_2.d_2.PERFORMANCE,
          4,
          2025);
  public static final q_2.g_2 k =
      new q_2.g_2(
          "CacheManagerOnTrimMemoryRunningCriticalTrimmedSize", q_2.d_2.PERFORMANCE, 4, 2025);

  public static final q_2.g_2 l =
      new q_2.g_2(
          "CacheManagerOnTrimMemoryRunningLowTrimmedPercentage", q_2.d_2.PERFORMANCE, 4, 2025);
  public static final q_2.g_2 m =
      new q_2.g_2("CacheManagerOnTrimMemoryRunningLowTrimmedSize", q_2.d_2.PERFORMANCE, 4, 2025);

  public static final q_2.g_2 n =
      new q_2.g_2(
          "CacheManagerOnTrimMemoryRunningModerateTrimmedPercentage",
          q_2.d_2.PERFORMANCE,
          4,
          2025);
  public static final q_2.g_2 o =
      new q_2.g_2(
          "CacheManagerOnTrimMemoryRunningModerateTrimmedSize", q_2.d_2.PERFORMANCE, 4, 2025);

  public static final q_2.g_2 p =
      new q_2.g_2(
          "CacheManagerOnTrimMemoryThresholdReachedTrimmedPercentage",
          q_2.d_2.PERFORMANCE,
          4,
          2025);
  public static final q_2.g_2 q =
      new q_2.g_2(
          "CacheManagerOnTrimMemoryThresholdReachedTrimmedSize", q_2.d_2.PERFORMANCE, 4, 2025);

  static {
    // These two constructions take a third argument read from a_2 (d for the percentage metric, c
    // for the megabyte one) instead of the 4, 2025 pair used almost everywhere else.
    new q_2.f("MemoryUsagePercentage", q_2.d_2.PERFORMANCE, a_2.d);
    new q_2.f("MemoryUsageMegaBytes", q_2.d_2.PERFORMANCE, a_2.c);

    // This g_2 is created in the same block as the memory metrics but with the usual integer pair.
    new q_2.g_2("SystemHealthApiBackgroundStartService", q_2.d_2.PERFORMANCE, 4, 2025);
  }

  // Metrics related to cache hit.
  public static final q_2.a_2 r =
      new q_2.a_2("ResourceCacheHit", q_2.d_2.PERFORMANCE, 4, 2025);
  /**
   * LRU cache hits and misses are separate q_2.g_2 fields s and t. The resource-cache hit in r is
   * a q_2.a_2 with no miss counterpart here.
   */
  public static final q_2.g_2 s =
      new q_2.g_2("LruCacheHit", q_2.d_2.PERFORMANCE, 4, 2025);

  public static final q_2.g_2 t =
      new q_2.g_2("LruCacheMiss", q_2.d_2.PERFORMANCE, 4, 2025);

  static {
    // The long-LRU hit and miss metrics mirror s and t but are kept in no field.
    new q_2.g_2("LongLruCacheHit", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.g_2("LongLruCacheMiss", q_2.d_2.PERFORMANCE, 4, 2025);
  }

  /**
   * Object-pool hit and miss go to fields u and v, both q_2.g_2.
   */
  public static final q_2.g_2 u =
      new q_2.g_2("ObjectPoolCacheHit", q_2.d_2.PERFORMANCE, 4, 2025);
  public static final q_2.g_2 v =
      new q_2.g_2("ObjectPoolCacheMiss", q_2.d_2.PERFORMANCE, 4, 2025);

  static {
    // Five cache-hit metrics of type q_2.a_2 are built here, and none is stored.
    new q_2.a_2("GlTileCacheHit", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.a_2("TrimmableCurvularViewPoolCacheHit", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.a_2("PersonalPlacesLocalCacheHit", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.a_2("ContextDataControllerImplCacheHit", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.a_2("LabelFactoryCacheHit", q_2.d_2.PERFORMANCE, 4, 2025);
  }

  /**
   * Field w is a q_2.g_2 and field x a q_2.f. Both use the usual category and integer pair.
   */
  public static final q_2.g_2 w =
      new q_2.g_2("GlideLoadedFrom", q_2.d_2.PERFORMANCE, 4, 2025);
  public static final q_2.f x =
      new q_2.f("ImageFetchTime", q_2.d_2.PERFORMANCE, 4, 2025);

  static {
    // The place-details block builds four q_2.f objects (hit and miss for memory and for disk),
    // one q_2.g_2 for skipped lookups, and a separate q_2.g_2 for zero-suggest warmup. None is
    // stored.
    new q_2.f("PlaceDetailsCacheHitMemory", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("PlaceDetailsCacheMissMemory", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("PlaceDetailsCacheHitDisk", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.f("PlaceDetailsCacheMissDisk", q_2.d_2.PERFORMANCE, 4, 2025);
    new q_2.g_2("PlaceDetailsCacheSkipCache", q_2.d_2.PERFORMANCE, 4, 2025);

    new q_2.g_2("ZeroSuggestWarmupRecentHistoryCount", q_2.d_2.PERFORMANCE, 4, 2025);
  }

  // This event tracks the number of times that call to load resource from gmscore fails.
  public static final q_2.g_2 y =
      new q_2.g_2("CronetFailToLoadFromGmscore", q_2.d_2.PERFORMANCE, 4, 2025);

  static {
    // This event tracks preload of Google Sans fonts.
    new q_2.k_2("PreloadGoogleSansFontsTimeMillis", q_2.d_2.PERFORMANCE, 4, 2025);
  }

  // Time taken to read the legal information from the gmm settings.
  public static final q_2.f z =
      new q_2.f("LegalInformationGmmSettingsReadTimeMillis", q_2.d_2.PERFORMANCE, 4, 2025);

  static {
    // Time taken to read the legal information from SingleProcessPds
    new q_2.f("LegalInformationSingleProcPdsReadTimeMillis", q_2.d_2.PERFORMANCE, 4, 2025);

    // Time taken to read the legal information from MemoryMappedPds
    new q_2.f("LegalInformationMemMappedPdsReadTimeMillis", q_2.d_2.PERFORMANCE, 4, 2025);

    // Time taken to read the legal information from LegacyMultiProcessPds
    new q_2.f("LegalInformationLegacyMultiProcPdsReadTimeMillis", q_2.d_2.PERFORMANCE, 4, 2025);

    // Time taken to read the legal information from PrivacyFlagHelper
    new q_2.f("LegalInformationPfhReadTimeMillis", q_2.d_2.PERFORMANCE, 4, 2025);
  }

  // Time taken to write the legal information to the gmm settings.
  public static final q_2.f A =
      new q_2.f("LegalInformationGmmSettingsWriteTimeMillis", q_2.d_2.PERFORMANCE, 4, 2025);

  static {
    // Time taken to write the legal information to SingleProcessPds
    new q_2.f("LegalInformationSingleProcPdsWriteTimeMillis", q_2.d_2.PERFORMANCE, 4, 2025);

    // Time taken to write the legal information to MemoryMappedPds
    new q_2.f("LegalInformationMemMappedPdsWriteTimeMillis", q_2.d_2.PERFORMANCE, 4, 2025);

    // Time taken to write the legal information to PrivacyFlagHelper
    new q_2.f("LegalInformationPfhWriteTimeMillis", q_2.d_2.PERFORMANCE, 4, 2025);

    // The account-resolution metric passes 8 where its neighbours pass 4; the year argument stays
    // 2025.
    new q_2.f("AccountResolutionTimeFromProcessStartMillis", q_2.d_2.PERFORMANCE, 8, 2025);
  }

  // This event tracks the memory size of GL transfer buffer being requested.
  public static final q_2.f B =
      new q_2.f("GlTransferBufferSizeRequested", q_2.d_2.PERFORMANCE, 2, 2025);

  // This event is for the time taken since the last request.
  public static final q_2.f C =
      new q_2.f("TimeFromLastRequest", q_2.d_2.PERFORMANCE, 7, 2026);

  static {
    // The navigation-session metrics in this block pass 10 and 2026, unlike the 4 and 2025 of most
    // others. Three are q_2.g_2, four are q_2.f and two are q_2.a_2, and none is kept in a field.
    new q_2.g_2("NavigationSessionMemoryUsage", q_2.d_2.PERFORMANCE, 10, 2026);
    new q_2.g_2("NavigationSessionThermalState", q_2.d_2.PERFORMANCE, 10, 2026);
    new q_2.g_2("NavigationSessionCPUUsage", q_2.d_2.PERFORMANCE, 10, 2026);
    new q_2.f("NavigationSessionFrameTime", q_2.d_2.PERFORMANCE, 10, 2026);
    new q_2.f("NavigationSessionTilePrepTime", q_2.d_2.PERFORMANCE, 10, 2026);
    new q_2.f("NavigationSessionTilesFetchedFromPaint", q_2.d_2.PERFORMANCE, 10, 2026);
    // The two fallback metrics are the only q_2.a_2 constructions in this final block.
    new q_2.a_2(
        "NavigationSessionLowFPSDarkLaunch2Point5DFallback", q_2.d_2.PERFORMANCE, 10, 2026);
    new q_2.a_2("NavigationSessionLowFPS2Point5DFallback", q_2.d_2.PERFORMANCE, 10, 2026);
    new q_2.f("NavigationSessionTilesFetchedFromPaintSize", q_2.d_2.PERFORMANCE, 10, 2026);
  }
}
