/*
 * Declares a fixed set of named metric descriptors in the PLATFORM_INFRASTRUCTURE category and
 * builds them once, when the class is initialized. They cover client-parameter loading, server
 * reset signals, network traffic and account capability checks. Each public static final field
 * holds one MetricTypes object (DistributionMetric, DurationMetric, IntMetric, CountMetric or
 * BooleanMetric), and other code reads it directly; the class has no methods. The static block is
 * the only writer. It picks a constructor overload for each metric and sometimes passes a shared
 * HistogramBuckets instance. It also constructs further metrics that are not stored in any field
 * here.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.histogram.HistogramBuckets;
import com.google.android.libraries.navigation.internal.histogram.SessionHistogramBuckets;

/**
 * There is no declared constructor, so Java supplies a public no-argument one. An instance would
 * carry no state because every field is static, so callers reach the metrics through the class
 * name.
 */
public final class ClientParameterMetrics {
    /**
     * Each field is public static final and must be assigned exactly once in the static block
     * below. The compiler rejects the class if a field is left unassigned or assigned twice, so
     * adding a field means adding its construction there too.
     */
    public static final MetricTypes.DistributionMetric ageBeforeUpdateMinutes;
    public static final MetricTypes.DistributionMetric cacheAgeMinutes;
    public static final MetricTypes.DurationMetric fetchTime;
    public static final MetricTypes.DistributionMetric loadsFromDiskTimeMillis;
    public static final MetricTypes.DistributionMetric uiThreadBlockedTimeMillis;
    public static final MetricTypes.IntMetric loadsFromDisk;
    public static final MetricTypes.IntMetric foregroundLoadsFromDisk;
    /**
     * These four distribution metrics are the only ones built with
     * BucketLimits.oneGigabyteBuckets. They are also the only ones given the argument pair 8, 2023
     * instead of 10, 2025.
     */
    public static final MetricTypes.DistributionMetric foregroundLoadTotalDiskSpaceMb;
    public static final MetricTypes.DistributionMetric foregroundLoadAvailableDiskSpaceMb;
    public static final MetricTypes.DistributionMetric foregroundLoadNoFileTotalDiskSpaceMb;
    public static final MetricTypes.DistributionMetric foregroundLoadNoFileAvailableDiskSpaceMb;
    public static final MetricTypes.IntMetric initialLoadCount;
    public static final MetricTypes.IntMetric foregroundInitialLoadCount;
    public static final MetricTypes.IntMetric oobResponseStatusCount;
    public static final MetricTypes.CountMetric serverResetSignalReceivedCount;
    public static final MetricTypes.BooleanMetric serverResetSignalParamsOutdated;
    public static final MetricTypes.CountMetric serverResetSignalTriggeredRefetchCount;
    public static final MetricTypes.IntMetric serverTokenRetrievalResult;
    /**
     * The six networkSentGmm fields are all CountMetrics built with the same four-argument
     * overload and the pair 10, 2025.
     */
    public static final MetricTypes.CountMetric networkSentGmmAllBytes;
    public static final MetricTypes.CountMetric networkSentGmmAllMessages;
    public static final MetricTypes.CountMetric networkSentGmmCompressedBytes;
    public static final MetricTypes.CountMetric networkSentGmmCompressedMessages;
    public static final MetricTypes.CountMetric networkSentGmmVersionHeaderBytes;
    public static final MetricTypes.CountMetric networkSentGmmVersionHeaderMessages;
    public static final MetricTypes.DistributionMetric networkLatency;
    public static final MetricTypes.DistributionMetric networkSentHttpBytes;
    public static final MetricTypes.DistributionMetric networkReceivedHttpBytes;
    public static final MetricTypes.DistributionMetric networkSentProtoBytes;
    public static final MetricTypes.DistributionMetric networkReceivedProtoBytes;
    public static final MetricTypes.DistributionMetric networkReceivedBytesPerSecond;
    /**
     * The six fields from networkReceivedBytesPerSession through
     * networkReceivedBytesPerSecondDuringSession share SessionHistogramBuckets.buckets. They are
     * the only distribution metrics here created without the two int arguments.
     */
    public static final MetricTypes.DistributionMetric networkReceivedBytesPerSession;
    public static final MetricTypes.DistributionMetric networkSentBytesPerSession;
    public static final MetricTypes.DistributionMetric networkProtosPerSession;
    public static final MetricTypes.DistributionMetric networkHttpPerSession;
    public static final MetricTypes.DistributionMetric networkSentBytesPerSecondDuringSession;
    public static final MetricTypes.DistributionMetric networkReceivedBytesPerSecondDuringSession;
    public static final MetricTypes.IntMetric googleApiClientConnectionEvent;
    public static final MetricTypes.DistributionMetric totalRequestSizeBytesCompressed;
    public static final MetricTypes.DistributionMetric totalResponseSizeBytesCompressed;
    public static final MetricTypes.IntMetric accountCapabilityMissingInHeterodyne;
    public static final MetricTypes.IntMetric accountCapabilityMissingInAppSpecificProperties;
    public static final MetricTypes.IntMetric accountCapabilityPresentInBoth;

    static {
        // One category object is reused for every metric in this block, so changing it here moves
        // all of them together; no metric in this file uses any other category.
        MetricTypes.MetricCategory metricCategory = MetricTypes.MetricCategory.PLATFORM_INFRASTRUCTURE;
        // Most metrics use the four-argument overload with the pair 10, 2025. The exceptions are
        // the 8, 2023 disk-space metrics, the 11, 2025 prefetch metrics, and the metrics built
        // with only a name and category or with a name, category and buckets.
        ageBeforeUpdateMinutes = new MetricTypes.DistributionMetric("ClientParametersAgeBeforeUpdateMinutes", metricCategory, 10, 2025);
        cacheAgeMinutes = new MetricTypes.DistributionMetric("ClientParametersCacheAgeMinutes", metricCategory, 10, 2025);
        // fetchTime is the only stored DurationMetric. Two more DurationMetrics are constructed
        // further down without being assigned to a field.
        fetchTime = new MetricTypes.DurationMetric("ClientParametersFetchTime", metricCategory, 10, 2025);
        loadsFromDiskTimeMillis = new MetricTypes.DistributionMetric("ClientParametersLoadsFromDiskTimeMillis", metricCategory, 10, 2025);
        uiThreadBlockedTimeMillis = new MetricTypes.DistributionMetric("UiThreadBlockedForClientParametersTimeMillis", metricCategory, 10, 2025);
        loadsFromDisk = new MetricTypes.IntMetric("ClientParametersLoadsFromDisk", metricCategory, 10, 2025);
        foregroundLoadsFromDisk = new MetricTypes.IntMetric("ClientParametersForegroundLoadsFromDisk", metricCategory, 10, 2025);
        // metricCategory2 is the same reference as metricCategory, so the four disk-space metrics
        // land in PLATFORM_INFRASTRUCTURE like the rest; the separate local changes nothing at
        // runtime.
        MetricTypes.MetricCategory metricCategory2 = metricCategory;
        // The bucket set is read into a local once, and the same HistogramBuckets instance is
        // passed to all four disk-space metrics below.
        HistogramBuckets histogramBuckets = BucketLimits.oneGigabyteBuckets;
        foregroundLoadTotalDiskSpaceMb = new MetricTypes.DistributionMetric("ClientParametersForegroundLoadTotalDiskSpaceMb", metricCategory2, 8, 2023, histogramBuckets);
        foregroundLoadAvailableDiskSpaceMb = new MetricTypes.DistributionMetric("ClientParametersForegroundLoadAvailableDiskSpaceMb", metricCategory2, 8, 2023, histogramBuckets);
        foregroundLoadNoFileTotalDiskSpaceMb = new MetricTypes.DistributionMetric("ClientParametersForegroundLoadNoFileTotalDiskSpaceMb", metricCategory2, 8, 2023, histogramBuckets);
        foregroundLoadNoFileAvailableDiskSpaceMb = new MetricTypes.DistributionMetric("ClientParametersForegroundLoadNoFileAvailableDiskSpaceMb", metricCategory2, 8, 2023, histogramBuckets);
        // This IntMetric is created but not assigned to any field, so code in this class keeps no
        // reference to it; the statement consists only of the constructor call. Every later bare
        // new expression in this block follows the same pattern.
        new MetricTypes.IntMetric("ClientParametersLoadsFromDiskV2", metricCategory, 10, 2025);
        initialLoadCount = new MetricTypes.IntMetric("ClientParametersInitialLoadCount", metricCategory, 10, 2025);
        // foregroundInitialLoadCount and oobResponseStatusCount use the two-argument overload with
        // only a name and category, and get none of the int pair their neighbors receive.
        foregroundInitialLoadCount = new MetricTypes.IntMetric("ClientParametersForegroundInitialLoadCount", metricCategory);
        oobResponseStatusCount = new MetricTypes.IntMetric("ClientParametersOobResponseStatusCount", metricCategory);
        // The three server reset fields mix types: the received and refetch fields are
        // CountMetrics, while serverResetSignalParamsOutdated is a BooleanMetric, so callers must
        // use the matching metric type for each.
        serverResetSignalReceivedCount = new MetricTypes.CountMetric("ServerResetSignalReceivedCount", metricCategory, 10, 2025);
        serverResetSignalParamsOutdated = new MetricTypes.BooleanMetric("ServerResetSignalClientParametersIsOutdated", metricCategory, 10, 2025);
        serverResetSignalTriggeredRefetchCount = new MetricTypes.CountMetric("ServerResetSignalTriggeredCpRefetchCount", metricCategory, 10, 2025);
        serverTokenRetrievalResult = new MetricTypes.IntMetric("ServerRecoveryServerTokenRetrievalResult", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("ClassNotFoundExceptionRecoveryStatus", metricCategory, 10, 2025);
        networkSentGmmAllBytes = new MetricTypes.CountMetric("NetworkSentGmmAllBytes", metricCategory, 10, 2025);
        networkSentGmmAllMessages = new MetricTypes.CountMetric("NetworkSentGmmAllMessages", metricCategory, 10, 2025);
        networkSentGmmCompressedBytes = new MetricTypes.CountMetric("NetworkSentGmmCompressedBytes", metricCategory, 10, 2025);
        networkSentGmmCompressedMessages = new MetricTypes.CountMetric("NetworkSentGmmCompressedMessages", metricCategory, 10, 2025);
        networkSentGmmVersionHeaderBytes = new MetricTypes.CountMetric("NetworkSentGmmVersionHeaderBytes", metricCategory, 10, 2025);
        networkSentGmmVersionHeaderMessages = new MetricTypes.CountMetric("NetworkSentGmmVersionHeaderMessages", metricCategory, 10, 2025);
        networkLatency = new MetricTypes.DistributionMetric("NetworkLatency", metricCategory, 10, 2025);
        networkSentHttpBytes = new MetricTypes.DistributionMetric("NetworkSentHttpBytes", metricCategory, 10, 2025);
        networkReceivedHttpBytes = new MetricTypes.DistributionMetric("NetworkReceivedHttpBytes", metricCategory, 10, 2025);
        networkSentProtoBytes = new MetricTypes.DistributionMetric("NetworkSentProtoBytes", metricCategory, 10, 2025);
        networkReceivedProtoBytes = new MetricTypes.DistributionMetric("NetworkReceivedProtoBytes", metricCategory, 10, 2025);
        networkReceivedBytesPerSecond = new MetricTypes.DistributionMetric("NetworkReceivedBytesPerSecond", metricCategory, 10, 2025);
        // SessionHistogramBuckets.buckets is read once and shared by the six per-session
        // distribution metrics that follow. They use the overload taking a name, category and
        // buckets.
        HistogramBuckets sessionHistogramBuckets = SessionHistogramBuckets.buckets;
        networkReceivedBytesPerSession = new MetricTypes.DistributionMetric("NetworkReceivedBytesPerSession", metricCategory, sessionHistogramBuckets);
        networkSentBytesPerSession = new MetricTypes.DistributionMetric("NetworkSentBytesPerSession", metricCategory, sessionHistogramBuckets);
        networkProtosPerSession = new MetricTypes.DistributionMetric("NetworkProtosPerSession", metricCategory, sessionHistogramBuckets);
        networkHttpPerSession = new MetricTypes.DistributionMetric("NetworkHttpPerSession", metricCategory, sessionHistogramBuckets);
        networkSentBytesPerSecondDuringSession = new MetricTypes.DistributionMetric("NetworkSentBytesPerSecondDuringSession", metricCategory, sessionHistogramBuckets);
        networkReceivedBytesPerSecondDuringSession = new MetricTypes.DistributionMetric("NetworkReceivedBytesPerSecondDuringSession", metricCategory, sessionHistogramBuckets);
        new MetricTypes.CountMetric("NetworkImageRequests", metricCategory, 10, 2025);
        new MetricTypes.DurationMetric("StorageFinishDatabaseOperationsTime", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("ServerRequestsWithAccountWithoutAuthToken", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("ServerRequestsWithAccountWithAuthToken", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("ServerRequestsWithoutAccountWithZwieback", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("ServerRequestsWithoutAccountWithoutZwieback", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("GaiaTokenCacheInteraction", metricCategory, 10, 2025);
        // googleApiClientConnectionEvent is the one stored field in a long run of unstored
        // constructions, and it takes the usual 10, 2025 pair.
        googleApiClientConnectionEvent = new MetricTypes.IntMetric("GoogleApiClientConnectionEvent", metricCategory, 10, 2025);
        new MetricTypes.BooleanMetric("LeakMetricActivityRetainedAfterOnDestroy", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("LeakMetricStaleActivityCountAtOnCreate", metricCategory, 10, 2025);
        new MetricTypes.CountMetric("SignInCount", metricCategory, 10, 2025);
        new MetricTypes.CountMetric("SignOutCount", metricCategory, 10, 2025);
        new MetricTypes.CountMetric("ExitIncognitoAndSignInCount", metricCategory, 10, 2025);
        new MetricTypes.CountMetric("ExitIncognitoAndSignOutCount", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("AppStartResponseCodes", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("AppStartResponseCodesOnRetry", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("AuthTokenExpirationTimeMinutes", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("AuthTokenExpirationTimeMinutesAfterForceRefresh", metricCategory, 10, 2025);
        new MetricTypes.CountMetric("AuthTokenMissingExpirationTime", metricCategory, 10, 2025);
        new MetricTypes.CountMetric("AuthTokenRefreshedBeforeExpiry", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneRegistrationSuccessful", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneGetConfigSnapshotSuccessful", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneCommitSnapshotSuccessful", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneDarkLaunchDiffResult", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneFlagIdsOnlyInPh", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneFlagIdsOnlyInPhWithDefaultValue", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneFlagIdsOnlyInGws", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneFlagIdsValuesDiffGwsPh", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneExperimentIdsInGws", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneFlagIdsPhFlagNotBuiltIntoProto", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneMetroLocationDiffs", metricCategory, 10, 2025);
        new MetricTypes.BooleanMetric("PhenotypeHeterodyneVoiceOptionDiffsRecommended", metricCategory, 10, 2025);
        new MetricTypes.BooleanMetric("PhenotypeHeterodyneVoiceOptionDiffsNonRecommended", metricCategory, 10, 2025);
        new MetricTypes.BooleanMetric("PhenotypeHeterodyneBroadcastReceivedForAgmm", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneAppSpecificPropertiesChanged", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneAppSpecificPropertiesFieldChanged", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneRegistrationWithCachedParameters", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("PhenotypeHeterodyneLocalizedStringUnavailable", metricCategory, 10, 2025);
        new MetricTypes.BooleanMetric("PhenotypeHeterodyneGwsLocalizedStringParametersAvailable", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("MemoryAllocatedForAblationExperiment", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("MemoryAllocationRequestedForAblationExperiment", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("MemoryAllocationRequestedButExceedsLimits", metricCategory, 10, 2025);
        new MetricTypes.CountMetric("ClearcutFlushTimeoutCount", metricCategory, 10, 2025);
        new MetricTypes.CountMetric("StartupLocationAccessRequestCount", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("StartupLocationAccessRequestResult", metricCategory, 10, 2025);
        // These three Rgb565 metrics and SystemHealthAttributionCacheMeasurementExceptions use the
        // two-argument overload, like the two stored IntMetrics built earlier.
        new MetricTypes.CountMetric("Rgb565GlideBitmapPoolHitCount", metricCategory);
        new MetricTypes.CountMetric("Rgb565GlideBitmapPoolMissCount", metricCategory);
        new MetricTypes.BooleanMetric("Rgb565GlideMemoryCacheHit", metricCategory);
        new MetricTypes.IntMetric("SystemHealthAttributionCacheMeasurementDuration", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("SystemHealthAttributionCacheMeasurementExceptions", metricCategory);
        new MetricTypes.IntMetric("ConcurrentIntentCount", metricCategory, 10, 2025);
        // Both compressed-size distributions use the four-argument overload with 10, 2025 and pass
        // no explicit HistogramBuckets, unlike the disk-space and per-session groups.
        totalRequestSizeBytesCompressed = new MetricTypes.DistributionMetric("TotalRequestSizeBytesCompressed", metricCategory, 10, 2025);
        totalResponseSizeBytesCompressed = new MetricTypes.DistributionMetric("TotalResponseSizeBytesCompressed", metricCategory, 10, 2025);
        new MetricTypes.CountMetric("GmsComplianceApiFailure", metricCategory, 10, 2025);
        new MetricTypes.CountMetric("GmsComplianceCheckCount", metricCategory, 10, 2025);
        new MetricTypes.DistributionMetric("GmsComplianceFailureDuration", metricCategory, 10, 2025);
        new MetricTypes.DistributionMetric("GmsComplianceSuccessDuration", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("GmsComplianceResponseCodes", metricCategory, 10, 2025);
        new MetricTypes.BooleanMetric("DeferredCrashMetricDimensionsSavedSuccessfully", metricCategory, 10, 2025);
        new MetricTypes.BooleanMetric("DeferredCrashMetricDimensionsLoadedSuccessfully", metricCategory, 10, 2025);
        new MetricTypes.CountMetric("DeferredCrashMetricDimensionsFileMissing", metricCategory, 10, 2025);
        new MetricTypes.CountMetric("DeferredCrashMetricDimensionsNotLoaded", metricCategory, 10, 2025);
        new MetricTypes.BooleanMetric("DeferredCrashMetricMarkerCreatedSuccessfully", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("LoginGaiaAccounts", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("LoginOptimisticResult", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("LoginStartupAccountReason", metricCategory, 10, 2025);
        new MetricTypes.IntMetric("AccountCapabilityResponseCode", metricCategory, 10, 2025);
        // The three account capability IntMetrics are the last stored fields; every construction
        // after them is left unassigned.
        accountCapabilityMissingInHeterodyne = new MetricTypes.IntMetric("ClientParametersAccountCapabilityMissingInHeterodyne", metricCategory, 10, 2025);
        accountCapabilityMissingInAppSpecificProperties = new MetricTypes.IntMetric("ClientParametersAccountCapabilityMissingInAppSpecificProperties", metricCategory, 10, 2025);
        accountCapabilityPresentInBoth = new MetricTypes.IntMetric("ClientParametersAccountCapabilityPresentInBoth", metricCategory, 10, 2025);
        // The three prefetch metrics are the only ones passed 11, 2025 instead of 10, 2025.
        new MetricTypes.IntMetric("ClientParametersPrefetchCacheStatus", metricCategory, 11, 2025);
        new MetricTypes.IntMetric("ClientParametersPrefetchStatus", metricCategory, 11, 2025);
        new MetricTypes.DurationMetric("ClientParametersPrefetchTime", metricCategory, 11, 2025);
        // As the final statement, this construction runs last during class initialization. The JVM
        // runs a static block at most once per loaded class, so no metric here is constructed
        // twice.
        new MetricTypes.IntMetric("PhenotypeServerTokenChangeStatus", metricCategory, 10, 2025);
    }
}
