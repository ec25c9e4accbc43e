/*
 * Builds the notification-area metrics in one static initializer. Each metric is an IntMetric,
 * CountMetric, DistributionMetric or TimeMetric constructed with a string name and the shared
 * NOTIFICATIONS category. The block runs once, when the class is first initialized (for example on
 * the first read of localeUpdatedCountMetric), and constructs the metrics in the order written.
 * Only the LocaleUpdatedCount metric is kept in a field. Every other instance is built and then
 * dropped, so any lasting effect of building it comes from its own constructor.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.logging3.HistogramBuckets;

import java.util.concurrent.TimeUnit;

/**
 * Has no instance state and no members besides the static field below, so its purpose is to hold
 * that field and to run the static block when the class is first loaded.
 */
public final class NotificationMetricDefinitions {
    /**
     * Final and assigned exactly once, inside the static block. Reading it forces class
     * initialization, so a reader never sees it before the block has run. If initialization fails,
     * the first read throws ExceptionInInitializerError and later reads throw
     * NoClassDefFoundError.
     */
    public static final CountMetric localeUpdatedCountMetric;

    static {
        // Read once into a local so every constructor below gets the same category. Each call in
        // the block passes it, so changing this line moves every metric together.
        MetricCategory metricCategory = MetricCategory.NOTIFICATIONS;
        // The only call here that passes 12 and 2023 instead of the 4 and 2025 its neighbours use;
        // what these arguments mean is decided inside the IntMetric constructor.
        new IntMetric("NotificationsExtensionIdReceivedCounts", metricCategory, 12, 2023);
        new IntMetric("NotificationsReceivedCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsDisabledCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsChannelGroupDisabledCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsChannelDisabledCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsTypeDisabledCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsShownCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsImpressionsCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsUpdatedCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsClickedCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsActionClickedCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsRemoteViewsClickedCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsDismissedCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsOptOutClickedCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsGunsGenericCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedNotLoggedInCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedNotActiveCounts", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedExpiredOnReceipt", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedNoLocationPermission", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedBackoff", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedFeatureIdBackoff", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedCounterfactual", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedForegroundOnlyLocationPermission", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedGenericType", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedSuppressorNotification", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedTargetAccountDifferentFromCurrent", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedTargetAccountNotOnDevice", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedTargetAccountNotSet", metricCategory, 4, 2025);
        new IntMetric("NotificationsDroppedTargetDeviceIsTablet", metricCategory, 4, 2025);
        new IntMetric("NotificationsOptedOutCounts", metricCategory, 4, 2025);
        // A CountMetric among IntMetrics. Swapping the class here keeps the same call shape but
        // sends the arguments to a different constructor.
        new CountMetric("NotificationsNotSupportedCount", metricCategory, 4, 2025);
        new IntMetric("NotificationsAttemptedImageAuthentication", metricCategory, 4, 2025);
        new IntMetric("NotificationsLoadedLargeIcon", metricCategory, 4, 2025);
        new IntMetric("NotificationsLoadedAuthenticatedLargeIcon", metricCategory, 4, 2025);
        new IntMetric("NotificationsFailedToLoadLargeIcon", metricCategory, 4, 2025);
        new IntMetric("NotificationsFailedToLoadAuthenticatedLargeIcon", metricCategory, 4, 2025);
        new IntMetric("NotificationsLoadedBigPicture", metricCategory, 4, 2025);
        new IntMetric("NotificationsLoadedAuthenticatedBigPicture", metricCategory, 4, 2025);
        new IntMetric("NotificationsFailedToLoadBigPicture", metricCategory, 4, 2025);
        new IntMetric("NotificationsFailedToLoadAuthenticatedBigPicture", metricCategory, 4, 2025);
        new IntMetric("NotificationsFailedToGetImageAccessToken", metricCategory, 4, 2025);
        new IntMetric("NotificationsScheduledRpcScheduleTime", metricCategory, 4, 2025);
        new IntMetric("NotificationsScheduledRpcSendTime", metricCategory, 4, 2025);
        new IntMetric("NotificationsBackupDatabaseWriteScheduleTime", metricCategory, 4, 2025);
        new IntMetric("NotificationsBackupDatabaseWriteRunTime", metricCategory, 4, 2025);
        new IntMetric("NotificationsStateLoadResult", metricCategory, 4, 2025);
        // The only metric whose reference outlives the block. The 47 constructions above it always
        // run before this assignment, so they have all happened by the time any code can read the
        // field.
        localeUpdatedCountMetric = new CountMetric("LocaleUpdatedCount", metricCategory, 4, 2025);
        new IntMetric("PulseNotificationReceivedCounts", metricCategory, 4, 2025);
        new IntMetric("PulseNotificationClickedCounts", metricCategory, 4, 2025);
        new IntMetric("PulseNotificationDismissedCounts", metricCategory, 4, 2025);
        // Same four-argument pattern as the IntMetric calls, unlike the DistributionMetric further
        // down that supplies its own HistogramBuckets.
        new DistributionMetric("TransitStationNotificationElsaConfidence", metricCategory, 4, 2025);
        new IntMetric("TransitStationNotificationNearbyAlertErrorCode", metricCategory, 4, 2025);
        new IntMetric("TransitStationNotificationPlaceUpdateErrorCode", metricCategory, 4, 2025);
        new IntMetric("TransitStationNotificationLocationHistoryCheckResult", metricCategory, 4, 2025);
        new IntMetric("TransitToPlaceNotificationDestinationGeofenceConfigurationResult", metricCategory, 4, 2025);
        new CountMetric("TransitToPlaceNotificationForceSyncPersonalPlacesCount", metricCategory, 4, 2025);
        new IntMetric("TransitToPlaceNotificationGeofenceTriggered", metricCategory, 4, 2025);
        new IntMetric("TransitToPlaceNotificationGeofencingEvent", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapNotSupportedReason", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapBasemapCacheDiskLoadOutcome", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapRouteOverlayCacheDiskLoadOutcome", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapBasemapCacheDiskSaveOutcome", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapRouteOverlayCacheDiskSaveOutcome", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapBasemapRpcFetchOutcome", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapImageUsed", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapFallbackIconFetchOutcome", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapTrafficToPlaceNotificationReceivedOutcome", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapRouteOverlayTopPaddingPixels", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapRouteOverlayBottomPaddingPixels", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapRouteOverlayLeftPaddingPixels", metricCategory, 4, 2025);
        new IntMetric("CommuteNotificationMinimapRouteOverlayRightPaddingPixels", metricCategory, 4, 2025);
        new IntMetric("CommuteProberNotificationResult", metricCategory, 4, 2025);
        new IntMetric("CommuteSetupPromoNotificationStep", metricCategory, 4, 2025);
        new IntMetric("SmartspaceNotificationDelivery", metricCategory, 4, 2025);
        // Passes millisecond values to HistogramBuckets. TimeUnit.SECONDS.toMillis(30L) is 30,000
        // and TimeUnit.HOURS.toMillis(4L) is 14,400,000, both well under Integer.MAX_VALUE
        // (2,147,483,647), so the int casts keep the exact values; a span past about 24.8 days
        // would overflow the cast. The middle argument is 0.
        new DistributionMetric("SmartspaceNotificationSendLatencyMs", metricCategory, new HistogramBuckets((int) TimeUnit.SECONDS.toMillis(30L), 0, (int) TimeUnit.HOURS.toMillis(4L)));
        new IntMetric("SmartspaceNotificationProcessingOutcomeDrivingCommute", metricCategory, 4, 2025);
        new IntMetric("SmartspaceNotificationProcessingOutcomeTransitCommute", metricCategory, 4, 2025);
        new IntMetric("LocalDiscoveryNotificationAlreadySeenContentCount", metricCategory, 4, 2025);
        // The only TimeMetric in the block, built with the same trailing arguments as the
        // IntMetric calls around it.
        new TimeMetric("GenericWebviewNotificationLatency", metricCategory, 4, 2025);
        new IntMetric("GenericWebviewNotificationCount", metricCategory, 4, 2025);
        new CountMetric("Maps15NotificationSuppressFromAppOpen", metricCategory, 4, 2025);
        new DistributionMetric("Maps15NotificationSendLatency", metricCategory, 4, 2025);
        new IntMetric("NotificationsNonGenericOptOutAction", metricCategory, 4, 2025);
        new IntMetric("NotificationsMaxActionsVersionNOrAbove", metricCategory, 4, 2025);
        new IntMetric("NotificationsMaxActionsVersionLessThanN", metricCategory, 4, 2025);
        new IntMetric("NotificationsIhnrSuppressedActionCount", metricCategory, 4, 2025);
        // This call and the next two use the two-argument IntMetric constructor and pass no
        // trailing numbers, so whatever those values become is set by that overload rather than
        // here.
        new IntMetric("NotificationsRemovedOldNotification", metricCategory);
        new IntMetric("NotificationsFailedToFindDuplicateNotification", metricCategory);
        new IntMetric("NotificationsFailedToRemoveDuplicateNotification", metricCategory);
        new IntMetric("NotificationsChimeNotificationsStoredCount", metricCategory, 4, 2025);
        new IntMetric("NotificationsChimeNotificationsLoadedCount", metricCategory, 4, 2025);
        new CountMetric("NotificationsRegistrationGnpApiNotAvailableCount", metricCategory, 4, 2025);
        new IntMetric("NotificationsPermissionAndroidTResultCount", metricCategory, 4, 2025);
        new IntMetric("UgcNotificationsPermissionResultCount", metricCategory, 4, 2025);
        // Last construction in the block. Once it returns, class initialization completes and
        // other threads waiting on the class can go on to read localeUpdatedCountMetric.
        new IntMetric("MerchantNotificationsPermissionResultCount", metricCategory, 4, 2025);
    }
}
