/*
 * Defines blue dot stability metrics named for location data before and after a mapinfo transform,
 * all in the BLUE_DOT_STABILITY category with the same 4 and 2024 arguments. Most come in
 * Before/After pairs over three scopes: unqualified, Indoor and InBuilding. Each pair appears once
 * as IntMetric jump distributions and once as CountMetric jump distances. The static block builds
 * every metric once at class initialization and stores most of them in public final fields, which
 * recording code hands to a MetricsRecorder.
 */
package com.google.android.libraries.navigation.internal.metrics;

public final class MapinfoMetrics {
    /**
     * Single IntMetric with no Before/After counterpart, unlike the jump metrics below.
     */
    public static final MetricTypes.IntMetric gpsStatusListenerMapinfoTransform;
    /**
     * IntMetric fields are recorded through MetricRecords.setIntPair, which casts the recorder's
     * counter to IntPairCounter and stores two int values, so each report carries a pair rather
     * than one number.
     */
    public static final MetricTypes.IntMetric jumpDistributionAfterMapinfoTransform;
    public static final MetricTypes.IntMetric jumpDistributionBeforeMapinfoTransform;
    public static final MetricTypes.IntMetric jumpDistributionIndoorAfterMapinfoTransform;
    public static final MetricTypes.IntMetric jumpDistributionIndoorBeforeMapinfoTransform;
    public static final MetricTypes.IntMetric jumpDistributionInBuildingAfterMapinfoTransform;
    public static final MetricTypes.IntMetric jumpDistributionInBuildingBeforeMapinfoTransform;
    /**
     * No Before/After split; stands alone like the GPS status metric.
     */
    public static final MetricTypes.IntMetric locationAccuracyDistributionMapinfoTransform;
    /**
     * CountMetric fields go through MetricRecords.setLong, which adds the value to a
     * CounterMetric, so repeated calls for the same metric accumulate instead of replacing the
     * earlier value.
     */
    public static final MetricTypes.CountMetric locationJumpDistanceAfterMapinfoTransform;
    public static final MetricTypes.CountMetric locationJumpDistanceBeforeMapinfoTransform;
    public static final MetricTypes.CountMetric locationJumpDistanceIndoorAfterMapinfoTransform;
    public static final MetricTypes.CountMetric locationJumpDistanceIndoorBeforeMapinfoTransform;
    public static final MetricTypes.CountMetric locationJumpDistanceInBuildingAfterMapinfoTransform;
    public static final MetricTypes.CountMetric locationJumpDistanceInBuildingBeforeMapinfoTransform;

    static {
        // Every final field above is assigned exactly once here; a field added without an
        // assignment in this block, or assigned twice, fails to compile.
        gpsStatusListenerMapinfoTransform = new MetricTypes.IntMetric("GpsStatusListenerMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY,4,2024);
        jumpDistributionAfterMapinfoTransform = new MetricTypes.IntMetric("JumpDistributionAfterMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        jumpDistributionBeforeMapinfoTransform = new MetricTypes.IntMetric("JumpDistributionBeforeMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        jumpDistributionIndoorAfterMapinfoTransform = new MetricTypes.IntMetric("JumpDistributionIndoorAfterMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        jumpDistributionIndoorBeforeMapinfoTransform = new MetricTypes.IntMetric("JumpDistributionIndoorBeforeMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        jumpDistributionInBuildingAfterMapinfoTransform = new MetricTypes.IntMetric("JumpDistributionInBuildingAfterMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        jumpDistributionInBuildingBeforeMapinfoTransform = new MetricTypes.IntMetric("JumpDistributionInBuildingBeforeMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        locationAccuracyDistributionMapinfoTransform = new MetricTypes.IntMetric("LocationAccuracyDistributionMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        new MetricTypes.IntMetric("LocationIndoorOutdoorStatusCountMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        locationJumpDistanceAfterMapinfoTransform = new MetricTypes.CountMetric("LocationJumpDistanceAfterMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        locationJumpDistanceBeforeMapinfoTransform = new MetricTypes.CountMetric("LocationJumpDistanceBeforeMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        locationJumpDistanceIndoorAfterMapinfoTransform = new MetricTypes.CountMetric("LocationJumpDistanceIndoorAfterMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        locationJumpDistanceIndoorBeforeMapinfoTransform = new MetricTypes.CountMetric("LocationJumpDistanceIndoorBeforeMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        locationJumpDistanceInBuildingAfterMapinfoTransform = new MetricTypes.CountMetric("LocationJumpDistanceInBuildingAfterMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        locationJumpDistanceInBuildingBeforeMapinfoTransform = new MetricTypes.CountMetric("LocationJumpDistanceInBuildingBeforeMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
        new MetricTypes.IntMetric("StatisticLocationCountMapinfoTransform", MetricTypes.MetricCategory.BLUE_DOT_STABILITY, 4, 2024);
    }
}
