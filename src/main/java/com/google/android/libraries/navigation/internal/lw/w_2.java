package com.google.android.libraries.navigation.internal.lw;

/** Holds the metrics for offline maps events and distributions. */
public final class w_2 {
  // Metrics below that are created inside static blocks are not kept in a field.
  static {
    // Every constructor in this block runs once when the class is first initialized. None is
    // stored, so the block has no effect on any field.
    new q_2.g_2("OfflineNotificationCount", q_2.d_2.OFFLINE, 4, 2025);
    // The number of save failures.
    new q_2.g_2("OfflineAreasUpdateFailureCount", q_2.d_2.OFFLINE, 4, 2025);
    // The number of save failures per update type.
    new q_2.g_2("OfflineAreasUpdateFailureCountByUpdateType", q_2.d_2.OFFLINE, 4, 2025);
    // The total number of successful saves.
    new q_2.c_2("OfflineAreasUpdateSuccessCount", q_2.d_2.OFFLINE, 4, 2025);
    // The total number of successful saves per update type.
    new q_2.g_2("OfflineAreasUpdateSuccessCountByUpdateType", q_2.d_2.OFFLINE, 4, 2025);
    // The total number of offline area "update" attempts (either successful or failed)
    new q_2.g_2("OfflineAreasUpdateStartCount", q_2.d_2.OFFLINE, 4, 2025);
    // The number of update attempts by update type that fail early.
    new q_2.g_2("OfflineAreasUpdateEarlyFailuresByUpdateType", q_2.d_2.OFFLINE, 4, 2025);
    // The number of update attempts by error type that fail early.
    new q_2.g_2("OfflineAreasUpdateEarlyFailuresByErrorType", q_2.d_2.OFFLINE, 4, 2025);
    // The number of success updates that were not no-ops.
    new q_2.g_2("OfflineNonTrivialUpdateSuccesses", q_2.d_2.OFFLINE, 4, 2025);
    // The number of non-trivial update failures by update type
    new q_2.g_2("OfflineNonTrivialUpdateFailuresByUpdateType", q_2.d_2.OFFLINE, 4, 2025);
    // The number of non-trivial update failures by error type
    new q_2.g_2("OfflineNonTrivialUpdateFailuresByErrorType", q_2.d_2.OFFLINE, 4, 2025);

    // The number of successful calls to update a particular region
    new q_2.g_2("OfflineUpdateRegionSuccessCount", q_2.d_2.OFFLINE, 4, 2025);
    // The number of unsuccessful calls to update a particular region
    new q_2.g_2("OfflineUpdateRegionFailureCount", q_2.d_2.OFFLINE, 4, 2025);

    // These three "TrimMemoryCount" entries use the same type and differ only in the service
    // named. A new service would follow the same pattern.
    new q_2.g_2("OfflineAutoUpdateJobServiceTrimMemoryCount", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.g_2("OfflineAutoUpdateGcmServiceTrimMemoryCount", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.g_2("OfflineManualDownloadServiceTrimMemoryCount", q_2.d_2.OFFLINE, 4, 2025);

    // Counters for the execution policy of the job.
    new q_2.g_2("OfflineAutoUpdateStartCountByExecutionPolicy", q_2.d_2.OFFLINE, 4, 2025);
    // The interruption time for auto-update job, if interrupted.
    new q_2.f("OfflineAutoUpdateJobInterruptionTimeSeconds", q_2.d_2.OFFLINE, 4, 2025);

    // Counter for "dynamic padding" re-downloads in response to a language change.
    new q_2.c_2("OfflineDynamicPaddingLanguageChangeCount", q_2.d_2.OFFLINE, 4, 2025);

    // Counters for how many times we've deleted expired regions.
    new q_2.c_2("OfflineExpiredRegionDeleteCount", q_2.d_2.OFFLINE, 4, 2025);
    // This is the per-freshness breakdown of the plain counter on the line above it; the two use
    // different types.
    new q_2.g_2("OfflineExpiredRegionDeleteCountByFreshness", q_2.d_2.OFFLINE, 4, 2025);

    // Counter for the number of auto-updates attempted while logged out.
    new q_2.c_2("OfflineAutoUpdateWhileLoggedOutCount", q_2.d_2.OFFLINE, 4, 2025);

    // Counter for the number of auto-updates attempted while the SD card was unmounted.
    new q_2.c_2("OfflineAutoUpdateWhileSdCardUnmountedCount", q_2.d_2.OFFLINE, 4, 2025);

    // Reasons that an offline update was deferred.
    new q_2.g_2("OfflineUpdateDeferralReason", q_2.d_2.OFFLINE, 4, 2025);

    // Counter for how many times all content was ejected.
    new q_2.g_2("OfflineEjectCount", q_2.d_2.OFFLINE, 4, 2025);

    // Offline real wait time distributions
    new q_2.f("OfflineAutoUpdateClientWaitTimeSeconds", q_2.d_2.OFFLINE, 4, 2025);
    // The client wait-time entries from the line above through this group share one type.
    // "OfflineUpdateClientWaitTimeSeconds" has no update-kind prefix, unlike the three before it.
    new q_2.f("OfflineManualUpdateClientWaitTimeSeconds", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.f("OfflineDynamicUpdateClientWaitTimeSeconds", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.f("OfflineUpdateClientWaitTimeSeconds", q_2.d_2.OFFLINE, 4, 2025);

    // Offline external search counters
    new q_2.g_2("OfflineExternalSearchCount", q_2.d_2.OFFLINE, 4, 2025);
    // This is the directions-specific sibling of "OfflineExternalSearchCount" on the line above.
    new q_2.g_2("OfflineExternalSearchDirectionsCount", q_2.d_2.OFFLINE, 4, 2025);

    // Infrastructure problems
    new q_2.g_2("OfflineNativeInfrastructureFailureCount", q_2.d_2.OFFLINE, 4, 2025);
    // The three "OfflineNativeInfrastructure" entries here share a type that differs from the
    // failure count just above them.
    new q_2.c_2("OfflineNativeInfrastructureEmptyMigrationCount", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.c_2("OfflineNativeInfrastructureMigrationCount", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.c_2("OfflineNativeInfrastructureUnexpectedNullState", q_2.d_2.OFFLINE, 4, 2025);

    // Entries in this group carry no comment of their own; their meaning is taken from the name
    // strings alone.
    new q_2.f("OfflineAutodownloadStorageDeficitMegaBytes", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.c_2("OfflineAreasUpdateTimeoutCount", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.g_2("OfflineAreasDaysSinceUsedCount", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.g_2("OfflineAutoUpdateScheduleCountByState", q_2.d_2.OFFLINE, 4, 2025);
    // Despite the "Count" in its name, this entry uses the same type as the wait-time entries
    // rather than the counter type.
    new q_2.f("OfflineAutoUpdateStartCountByHoursSinceLast", q_2.d_2.OFFLINE, 4, 2025);

    // Counts the offline region saves that had a passive assist name.
    new q_2.c_2("OfflineRegionNameFromPassiveAssistCount", q_2.d_2.OFFLINE, 4, 2025);

    // The attempt count and the two failure breakdowns that follow share a type, so they can be
    // read side by side.
    new q_2.g_2("OfflineDiffApplicationAttempts", q_2.d_2.OFFLINE, 4, 2025);

    new q_2.g_2("OfflineDiffApplicationFailureByResourceType", q_2.d_2.OFFLINE, 4, 2025);

    new q_2.g_2("OfflineDiffApplicationFailureByLoggedCode", q_2.d_2.OFFLINE, 4, 2025);

    // Constructed for its effect only, like every other entry in this block.
    new q_2.g_2("OfflineInsufficientSpaceToPerformUpdate", q_2.d_2.OFFLINE, 4, 2025);

    // Records the number of offlineable points in a manually downloaded offline region.
    new q_2.g_2(
        "OfflineManualRegionDownloadOfflineablePointsCount", q_2.d_2.OFFLINE, 4, 2025);

    // Records the amount of time manual region download workflow spends waiting for offline areas.
    new q_2.g_2(
        "OfflineManualRegionDownloadOfflineabilityWaitTimeSeconds", q_2.d_2.OFFLINE, 4, 2025);

    // The "Failures" and "Success" entries form a pair of the same type and are built next to each
    // other.
    new q_2.c_2(
        "OfflineManualRegionDownloadOfflineabilityFailures", q_2.d_2.OFFLINE, 4, 2025);

    new q_2.c_2("OfflineManualRegionDownloadOfflineabilitySuccess", q_2.d_2.OFFLINE, 4, 2025);

    // This entry is constructed but never reachable through a field.
    new q_2.c_2("OfflineAccountListUpdatedButUnavailable", q_2.d_2.OFFLINE, 4, 2025);

    // Records the number of times we have seen the ExecutionException while downloading the maps.
    new q_2.g_2("OfflineMapsDownloadExecutionExceptionCount", q_2.d_2.OFFLINE, 4, 2025);
    // Records the number of times we have seen the TimeoutException while downloading the maps.
    new q_2.g_2("OfflineMapsDownloadTimeoutExceptionCount", q_2.d_2.OFFLINE, 4, 2025);
    // Records the number of times we have seen the ExecutionException while updating nav session
    // logging prefs.
    new q_2.g_2("OfflineNavSessionLoggingExecutionExceptionCount", q_2.d_2.OFFLINE, 4, 2025);
    // Records the number of times we have seen the TimeoutException while updating nav session
    // logging prefs.
    new q_2.g_2("OfflineNavSessionLoggingTimeoutExceptionCount", q_2.d_2.OFFLINE, 4, 2025);

    // Count how successful the coverage monitor is in obtaining location updates.
    new q_2.c_2("OfflineCoverageMonitorNullLocationUpdate", q_2.d_2.OFFLINE, 4, 2025);
    // The null and non-null location update counters form a pair; together they cover every update
    // the coverage monitor receives.
    new q_2.c_2("OfflineCoverageMonitorNonNullLocationUpdate", q_2.d_2.OFFLINE, 4, 2025);

    // The request failure and success counters form a second pair, separate from the update pair
    // above.
    new q_2.c_2("OfflineCoverageMonitorRequestLocationFailures", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.c_2("OfflineCoverageMonitorRequestLocationSuccess", q_2.d_2.OFFLINE, 4, 2025);
  }

  /**
   * This is the only field declared in this class before the static blocks that follow it. It is
   * assigned after the long block above has run.
   */
  public static final q_2.g_2 a =
      new q_2.g_2("OfflinePaintStyleTableResourceMissing", q_2.d_2.OFFLINE, 4, 2025);

  static {
    // The two "Open" entries and the two "Dir" entries are built in sequence in this block. All of
    // them are unstored.
    new q_2.g_2("OfflineDbWipeOnOpenRequested", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.g_2("OfflineDbFirstOpenFailed", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.g_2("OfflineDbSecondOpenFailed", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.g_2("OfflineDbDirCreationFailed", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.g_2("OfflineDbDirDeletionFailed", q_2.d_2.OFFLINE, 4, 2025);

    // The removed and removal-deferred entries are adjacent and share a type.
    new q_2.g_2("OfflineInstanceDataRemoved", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.g_2("OfflineInstanceDataRemovalDeferred", q_2.d_2.OFFLINE, 4, 2025);

    // Size distribution of bytes downloaded, categorized by the type of network.
    new q_2.f("OfflineDownloadNetworkBytesByNetworkType", q_2.d_2.OFFLINE, 4, 2025);
  }

  // The network error count for the case when there is no data plan.
  public static final q_2.c_2 b =
      new q_2.c_2("OfflineNetworkErrorNoDataPlanCount", q_2.d_2.OFFLINE);

  static {
    // Size distribution of bytes downloaded through the usual online threads, categorized by the
    // type of network.
    new q_2.f("OfflineGmmOverallNetworkBytesByNetworkType", q_2.d_2.OFFLINE, 4, 2025);
  }

  /**
   * Entries c through j are the stored "OfflineAvailability" group. All are the same type, and
   * their name strings differ only in the feature and operation named.
   */
  public static final q_2.g_2 c =
      new q_2.g_2("OfflineAvailabilityPaintGetResource", q_2.d_2.OFFLINE, 4, 2025);
  public static final q_2.g_2 d =
      new q_2.g_2("OfflineAvailabilityPaintGetTile", q_2.d_2.OFFLINE, 4, 2025);
  public static final q_2.g_2 e =
      new q_2.g_2("OfflineAvailabilityPaintHasResource", q_2.d_2.OFFLINE, 4, 2025);

  /**
   * The routing entry f sits between the paint entries c through e and the search entries g
   * through j.
   */
  public static final q_2.g_2 f =
      new q_2.g_2("OfflineAvailabilityRoutingGetDirections", q_2.d_2.OFFLINE, 4, 2025);

  public static final q_2.g_2 g =
      new q_2.g_2("OfflineAvailabilitySearchLocationDetails", q_2.d_2.OFFLINE, 4, 2025);
  public static final q_2.g_2 h =
      new q_2.g_2("OfflineAvailabilitySearchPlaceDetails", q_2.d_2.OFFLINE, 4, 2025);
  public static final q_2.g_2 i =
      new q_2.g_2("OfflineAvailabilitySearchSearch", q_2.d_2.OFFLINE, 4, 2025);
  public static final q_2.g_2 j =
      new q_2.g_2("OfflineAvailabilitySearchSuggest", q_2.d_2.OFFLINE, 4, 2025);

  static {
    // These paint "Efficacy" entries are the unstored counterparts of the stored "Efficacy" fields
    // k through m below.
    new q_2.g_2("OfflineEfficacyPaintGetResourceNoResource", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.g_2("OfflineEfficacyPaintGetResourceWithResource", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.g_2("OfflineEfficacyPaintGetTileNoTile", q_2.d_2.OFFLINE, 4, 2025);
    new q_2.g_2("OfflineEfficacyPaintGetTileWithTile", q_2.d_2.OFFLINE, 4, 2025);
  }

  /**
   * Entries k through m are stored, while their paint siblings in the block above are not.
   */
  public static final q_2.g_2 k =
      new q_2.g_2("OfflineEfficacyRoutingGetDirectionsStatus", q_2.d_2.OFFLINE, 4, 2025);

  public static final q_2.g_2 l =
      new q_2.g_2("OfflineEfficacySearchSearchPlaces", q_2.d_2.OFFLINE, 4, 2025);
  public static final q_2.g_2 m =
      new q_2.g_2("OfflineEfficacySearchSuggestPlaces", q_2.d_2.OFFLINE, 4, 2025);

  static {
    // These cleanup entries run last during this class's initialization.
    new q_2.g_2("OfflineCleanupReappearanceByNumObservations", q_2.d_2.OFFLINE, 4, 2025);

    // This entry is the time-based view of the observation-count entry just above, using a
    // different type.
    new q_2.f("OfflineCleanupReappearanceByMs", q_2.d_2.OFFLINE, 4, 2025);

    // Unlike its neighbours, this entry uses the counter type.
    new q_2.c_2("OfflineCleanupInterruptionCount", q_2.d_2.OFFLINE, 4, 2025);
  }
}
