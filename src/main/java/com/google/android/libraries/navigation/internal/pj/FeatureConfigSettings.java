/*
 * Holds one immutable snapshot of map feature settings: mostly boolean flags, plus an int cache
 * size, a long byte threshold, an OverlayStatus and an Optional of Interval<Float>. Values enter
 * only through the constructors, the package-private one forwarding to the private one, and are
 * read back through the FeatureConfig accessors. equals, hashCode and toString all walk the same
 * thirty fields in the same order, so a field added or removed must be handled in both
 * constructors and in all three methods together, or equal objects could hash or print
 * differently.
 */
package com.google.android.libraries.navigation.internal.pj;

import com.google.android.libraries.navigation.internal.collect.Interval;
import com.google.android.libraries.navigation.internal.messages3.PhotoOverlayConfig.OverlayStatus;
import com.google.android.libraries.navigation.internal.util.Optional;

/**
 * The package-private constructor is the entry point visible outside this class; the private one
 * does the field assignment, and because every field is final nothing changes after construction.
 */
final class FeatureConfigSettings extends FeatureConfig {
    /**
     * Field order here matches the constructor parameters and the order in which hashCode mixes
     * the values, so reordering the terms in hashCode changes every hash value.
     */
    private final boolean onlineThickTilesAtZ14Enabled;
    /**
     * Each boolean is compared with == in equals and contributes 1231 or 1237 to hashCode; there
     * are no defaults, so every flag must be supplied at construction.
     */
    private final boolean interpolateStylesOnDemand;
    /**
     * An int that equals compares with == and hashCode XORs in unchanged, so any value, including
     * zero and negatives, is stored without checks.
     */
    private final int glideMemoryCacheSize;
    private final boolean agmmForceViewportLogAfterLabeling;
    private final boolean enableBasemapPersonalization;
    private final boolean enableLocalRecommendations;
    private final boolean enableSignedOutLocalRecommendations;
    private final boolean enableBusynessOverlay;
    private final boolean enableOffroadTileHashing;
    private final boolean enableAreaBusynessOverlay;
    private final boolean enableCrisisAmbientOverlay;
    private final boolean enableNavAmbientConfigSet;
    /**
     * Compared with equals and hashed with hashCode on the stored reference, so equals and
     * hashCode throw NullPointerException if it is null, while toString prints null.
     */
    private final OverlayStatus basemapPhotosInRouteOverview;
    private final boolean enableTextureAtlasDoubleBuffering;
    private final boolean enableTexturedAreas;
    private final boolean enablePolygonAnnotations;
    private final boolean enableBasemapPhotos;
    private final boolean enableSpotlitPipe;
    private final boolean enableViewportAttentionLogging;
    private final boolean enableLabelingSteadyConsidersLabelingRequest;
    private final boolean enableCustomStyleTable;
    private final boolean enableDrivingNavigationPipeToggling;
    private final boolean enableDirectHttpResourceFetching;
    private final boolean enableMapsApiDds1PPipe;
    private final boolean enableAgmmAreaStyleTextureShader;
    /**
     * The only long field; hashCode folds its upper and lower halves into 32 bits before mixing,
     * as traced there.
     */
    private final long glOneOffTransferBufferSizeThresholdBytes;
    private final boolean agmmEnableLoreRecForDrivingNavigation;
    private final boolean enableAqiHeatmap;
    private final boolean pauseLabelerOnRendererPause;
    /**
     * Must be a non-null Optional, empty or present, because equals and hashCode call methods on
     * it.
     */
    private final Optional<Interval<Float>> buildingFogTileDistance;

    /**
     * Assigns each argument to its field without checking it; the OverlayStatus and Optional
     * references are kept as passed, so the accessors return those same objects.
     */
    private FeatureConfigSettings(
            boolean onlineThickTilesAtZ14Enabled,
            boolean interpolateStylesOnDemand,
            int glideMemoryCacheSize,
            boolean agmmForceViewportLogAfterLabeling,
            boolean enableBasemapPersonalization,
            boolean enableLocalRecommendations,
            boolean enableSignedOutLocalRecommendations,
            boolean enableBusynessOverlay,
            boolean enableOffroadTileHashing,
            boolean enableAreaBusynessOverlay,
            boolean enableCrisisAmbientOverlay,
            boolean enableNavAmbientConfigSet,
            OverlayStatus basemapPhotosInRouteOverview,
            boolean enableTextureAtlasDoubleBuffering,
            boolean enableTexturedAreas,
            boolean enablePolygonAnnotations,
            boolean enableBasemapPhotos,
            boolean enableSpotlitPipe,
            boolean enableViewportAttentionLogging,
            boolean enableLabelingSteadyConsidersLabelingRequest,
            boolean enableCustomStyleTable,
            boolean enableDrivingNavigationPipeToggling,
            boolean enableDirectHttpResourceFetching,
            boolean enableMapsApiDds1PPipe,
            boolean enableAgmmAreaStyleTextureShader,
            long glOneOffTransferBufferSizeThresholdBytes,
            boolean agmmEnableLoreRecForDrivingNavigation,
            boolean enableAqiHeatmap,
            boolean pauseLabelerOnRendererPause,
            Optional<Interval<Float>> buildingFogTileDistance) {
        // Plain assignments in parameter order; since both constructors pass arguments
        // positionally and most parameters are booleans, two swapped arguments still compile and
        // silently store each value in the wrong field.
        this.onlineThickTilesAtZ14Enabled = onlineThickTilesAtZ14Enabled;
        this.interpolateStylesOnDemand = interpolateStylesOnDemand;
        this.glideMemoryCacheSize = glideMemoryCacheSize;
        this.agmmForceViewportLogAfterLabeling = agmmForceViewportLogAfterLabeling;
        this.enableBasemapPersonalization = enableBasemapPersonalization;
        this.enableLocalRecommendations = enableLocalRecommendations;
        this.enableSignedOutLocalRecommendations = enableSignedOutLocalRecommendations;
        this.enableBusynessOverlay = enableBusynessOverlay;
        this.enableOffroadTileHashing = enableOffroadTileHashing;
        this.enableAreaBusynessOverlay = enableAreaBusynessOverlay;
        this.enableCrisisAmbientOverlay = enableCrisisAmbientOverlay;
        this.enableNavAmbientConfigSet = enableNavAmbientConfigSet;
        // The first of the two reference fields; the reference itself is stored, and it is the
        // object later used by equals, hashCode and toString.
        this.basemapPhotosInRouteOverview = basemapPhotosInRouteOverview;
        this.enableTextureAtlasDoubleBuffering = enableTextureAtlasDoubleBuffering;
        this.enableTexturedAreas = enableTexturedAreas;
        this.enablePolygonAnnotations = enablePolygonAnnotations;
        this.enableBasemapPhotos = enableBasemapPhotos;
        this.enableSpotlitPipe = enableSpotlitPipe;
        this.enableViewportAttentionLogging = enableViewportAttentionLogging;
        this.enableLabelingSteadyConsidersLabelingRequest =
                enableLabelingSteadyConsidersLabelingRequest;
        this.enableCustomStyleTable = enableCustomStyleTable;
        this.enableDrivingNavigationPipeToggling = enableDrivingNavigationPipeToggling;
        this.enableDirectHttpResourceFetching = enableDirectHttpResourceFetching;
        this.enableMapsApiDds1PPipe = enableMapsApiDds1PPipe;
        this.enableAgmmAreaStyleTextureShader = enableAgmmAreaStyleTextureShader;
        // The threshold is stored as is; zero or negative values are accepted.
        this.glOneOffTransferBufferSizeThresholdBytes = glOneOffTransferBufferSizeThresholdBytes;
        this.agmmEnableLoreRecForDrivingNavigation = agmmEnableLoreRecForDrivingNavigation;
        this.enableAqiHeatmap = enableAqiHeatmap;
        this.pauseLabelerOnRendererPause = pauseLabelerOnRendererPause;
        // Last assignment; after it every final field is set, which Java requires before the
        // constructor returns.
        this.buildingFogTileDistance = buildingFogTileDistance;
    }

    /**
     * Accepts any FeatureConfig, not only this class, and reads the other side through its
     * accessors, so an instance can equal a different implementation that reports the same values;
     * the && chain stops at the first differing field.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: the same object returns true without walking the thirty fields.
        if (o == this) {
            return true;
        }
        // null fails instanceof, so equals(null) returns false instead of throwing.
        if (o instanceof FeatureConfig) {
            FeatureConfig that = (FeatureConfig) o;
            // Booleans, the int and the long use ==, and the two reference fields use their own
            // equals; for example, two configs differing only in glideMemoryCacheSize, 64 versus
            // 128, fail at the third comparison and the rest are skipped.
            return (this.onlineThickTilesAtZ14Enabled == that.onlineThickTilesAtZ14Enabled())
                    && (this.interpolateStylesOnDemand == that.interpolateStylesOnDemand())
                    && (this.glideMemoryCacheSize == that.glideMemoryCacheSize())
                    && (this.agmmForceViewportLogAfterLabeling
                    == that.agmmForceViewportLogAfterLabeling())
                    && (this.enableBasemapPersonalization == that.enableBasemapPersonalization())
                    && (this.enableLocalRecommendations == that.enableLocalRecommendations())
                    && (this.enableSignedOutLocalRecommendations
                    == that.enableSignedOutLocalRecommendations())
                    && (this.enableBusynessOverlay == that.enableBusynessOverlay())
                    && (this.enableOffroadTileHashing == that.enableOffroadTileHashing())
                    && (this.enableAreaBusynessOverlay == that.enableAreaBusynessOverlay())
                    && (this.enableCrisisAmbientOverlay == that.enableCrisisAmbientOverlay())
                    && (this.enableNavAmbientConfigSet == that.enableNavAmbientConfigSet())
                    && (this.basemapPhotosInRouteOverview.equals(that.basemapPhotosInRouteOverview()))
                    && (this.enableTextureAtlasDoubleBuffering
                    == that.enableTextureAtlasDoubleBuffering())
                    && (this.enableTexturedAreas == that.enableTexturedAreas())
                    && (this.enablePolygonAnnotations == that.enablePolygonAnnotations())
                    && (this.enableBasemapPhotos == that.enableBasemapPhotos())
                    && (this.enableSpotlitPipe == that.enableSpotlitPipe())
                    && (this.enableViewportAttentionLogging == that.enableViewportAttentionLogging())
                    && (this.enableLabelingSteadyConsidersLabelingRequest
                    == that.enableLabelingSteadyConsidersLabelingRequest())
                    && (this.enableCustomStyleTable == that.enableCustomStyleTable())
                    && (this.enableDrivingNavigationPipeToggling
                    == that.enableDrivingNavigationPipeToggling())
                    && (this.enableDirectHttpResourceFetching
                    == that.enableDirectHttpResourceFetching())
                    && (this.enableMapsApiDds1PPipe == that.enableMapsApiDds1PPipe())
                    && (this.enableAgmmAreaStyleTextureShader
                    == that.enableAgmmAreaStyleTextureShader())
                    && (this.glOneOffTransferBufferSizeThresholdBytes
                    == that.glOneOffTransferBufferSizeThresholdBytes())
                    && (this.agmmEnableLoreRecForDrivingNavigation
                    == that.agmmEnableLoreRecForDrivingNavigation())
                    && (this.enableAqiHeatmap == that.enableAqiHeatmap())
                    && (this.pauseLabelerOnRendererPause == that.pauseLabelerOnRendererPause())
                    && (this.buildingFogTileDistance.equals(that.buildingFogTileDistance()));
        }
        // Reached for null and for any object that is not a FeatureConfig.
        return false;
    }

    /**
     * Before each field the running value is multiplied by 1000003, with int overflow wrapping
     * silently, and then that field's term is XORed in; because equal configs produce equal terms
     * in the same order, they get the same hash.
     */
    @Override
    public int hashCode() {
        // Starts at 1, so after the first multiply the value is 1000003; with
        // onlineThickTilesAtZ14Enabled true it becomes 1000003 ^ 1231.
        int h$ = 1;
        h$ *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same terms Boolean.hashCode
        // uses.
        h$ ^= this.onlineThickTilesAtZ14Enabled ? 1231 : 1237;
        h$ *= 1000003;
        // Because each term is multiplied forward by the later steps, swapping the values of two
        // different flags, one true and one false, usually gives a different hash, which a plain
        // XOR of all terms would not.
        h$ ^= this.interpolateStylesOnDemand ? 1231 : 1237;
        h$ *= 1000003;
        // The int is XORed in as it is, so a cache size of 0 adds nothing beyond the multiply that
        // precedes it.
        h$ ^= this.glideMemoryCacheSize;
        h$ *= 1000003;
        h$ ^= this.agmmForceViewportLogAfterLabeling ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableBasemapPersonalization ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableLocalRecommendations ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableSignedOutLocalRecommendations ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableBusynessOverlay ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableOffroadTileHashing ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableAreaBusynessOverlay ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableCrisisAmbientOverlay ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableNavAmbientConfigSet ? 1231 : 1237;
        h$ *= 1000003;
        // Delegates to the OverlayStatus hash, which has to agree with its equals for this
        // hashCode to agree with this equals.
        h$ ^= this.basemapPhotosInRouteOverview.hashCode();
        h$ *= 1000003;
        h$ ^= this.enableTextureAtlasDoubleBuffering ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableTexturedAreas ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enablePolygonAnnotations ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableBasemapPhotos ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableSpotlitPipe ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableViewportAttentionLogging ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableLabelingSteadyConsidersLabelingRequest ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableCustomStyleTable ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableDrivingNavigationPipeToggling ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableDirectHttpResourceFetching ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableMapsApiDds1PPipe ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableAgmmAreaStyleTextureShader ? 1231 : 1237;
        h$ *= 1000003;
        // Folds the long the way Long.hashCode does: the compound ^= narrows the long result to
        // int, keeping only the low 32 bits. For example 0x1_0000_0002 gives 0x1 ^ 0x1_0000_0002 =
        // 0x1_0000_0003, which contributes 3.
        h$ ^= (glOneOffTransferBufferSizeThresholdBytes >>> 32)
                ^ glOneOffTransferBufferSizeThresholdBytes;
        h$ *= 1000003;
        h$ ^= this.agmmEnableLoreRecForDrivingNavigation ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableAqiHeatmap ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.pauseLabelerOnRendererPause ? 1231 : 1237;
        h$ *= 1000003;
        // Last term, so the result is returned with no further multiply; a field added later takes
        // the same multiply-then-XOR step before the return.
        h$ ^= this.buildingFogTileDistance.hashCode();
        // Negative results are normal here because the multiplications overflow.
        return h$;
    }

    // The trailing byte only distinguishes this constructor from the private one.
    FeatureConfigSettings(
            boolean onlineThickTilesAtZ14Enabled,
            boolean interpolateStylesOnDemand,
            int glideMemoryCacheSize,
            boolean agmmForceViewportLogAfterLabeling,
            boolean enableBasemapPersonalization,
            boolean enableLocalRecommendations,
            boolean enableSignedOutLocalRecommendations,
            boolean enableBusynessOverlay,
            boolean enableOffroadTileHashing,
            boolean enableAreaBusynessOverlay,
            boolean enableCrisisAmbientOverlay,
            boolean enableNavAmbientConfigSet,
            OverlayStatus basemapPhotosInRouteOverview,
            boolean enableTextureAtlasDoubleBuffering,
            boolean enableTexturedAreas,
            boolean enablePolygonAnnotations,
            boolean enableBasemapPhotos,
            boolean enableSpotlitPipe,
            boolean enableViewportAttentionLogging,
            boolean enableLabelingSteadyConsidersLabelingRequest,
            boolean enableCustomStyleTable,
            boolean enableDrivingNavigationPipeToggling,
            boolean enableDirectHttpResourceFetching,
            boolean enableMapsApiDds1PPipe,
            boolean enableAgmmAreaStyleTextureShader,
            long glOneOffTransferBufferSizeThresholdBytes,
            boolean agmmEnableLoreRecForDrivingNavigation,
            boolean enableAqiHeatmap,
            boolean pauseLabelerOnRendererPause,
            Optional buildingFogTileDistance,
            byte ignored) {
        // Forwards every value to the private constructor in the same order; the raw Optional
        // reaches the Optional<Interval<Float>> parameter through an unchecked conversion, so
        // callers must pass an Optional holding an Interval<Float>, since nothing here checks the
        // element type.
        this(
                onlineThickTilesAtZ14Enabled,
                interpolateStylesOnDemand,
                glideMemoryCacheSize,
                agmmForceViewportLogAfterLabeling,
                enableBasemapPersonalization,
                enableLocalRecommendations,
                enableSignedOutLocalRecommendations,
                enableBusynessOverlay,
                enableOffroadTileHashing,
                enableAreaBusynessOverlay,
                enableCrisisAmbientOverlay,
                enableNavAmbientConfigSet,
                basemapPhotosInRouteOverview,
                enableTextureAtlasDoubleBuffering,
                enableTexturedAreas,
                enablePolygonAnnotations,
                enableBasemapPhotos,
                enableSpotlitPipe,
                enableViewportAttentionLogging,
                enableLabelingSteadyConsidersLabelingRequest,
                enableCustomStyleTable,
                enableDrivingNavigationPipeToggling,
                enableDirectHttpResourceFetching,
                enableMapsApiDds1PPipe,
                enableAgmmAreaStyleTextureShader,
                glOneOffTransferBufferSizeThresholdBytes,
                agmmEnableLoreRecForDrivingNavigation,
                enableAqiHeatmap,
                pauseLabelerOnRendererPause,
                buildingFogTileDistance);
    }

    /**
     * The accessors return stored values directly and are declared in a different order from the
     * fields, which changes nothing because no method here depends on accessor order.
     */
    @Override
    public boolean enableViewportAttentionLogging() {
        return enableViewportAttentionLogging;
    }

    @Override
    public boolean interpolateStylesOnDemand() {
        return interpolateStylesOnDemand;
    }

    @Override
    public boolean onlineThickTilesAtZ14Enabled() {
        return onlineThickTilesAtZ14Enabled;
    }

    @Override
    public boolean pauseLabelerOnRendererPause() {
        return pauseLabelerOnRendererPause;
    }

    /**
     * Returns the int exactly as stored, with no range applied; zero or negative values pass
     * through.
     */
    @Override
    public int glideMemoryCacheSize() {
        return glideMemoryCacheSize;
    }

    /**
     * Returns the threshold unchanged; it is the only 64-bit value in this class.
     */
    @Override
    public long glOneOffTransferBufferSizeThresholdBytes() {
        return glOneOffTransferBufferSizeThresholdBytes;
    }

    /**
     * Returns the same Optional the constructor received, empty or not.
     */
    @Override
    public Optional<Interval<Float>> buildingFogTileDistance() {
        return buildingFogTileDistance;
    }

    @Override
    public OverlayStatus basemapPhotosInRouteOverview() {
        // Returns the stored OverlayStatus reference itself.
        return basemapPhotosInRouteOverview;
    }

    @Override
    public boolean agmmEnableLoreRecForDrivingNavigation() {
        return agmmEnableLoreRecForDrivingNavigation;
    }

    @Override
    public boolean agmmForceViewportLogAfterLabeling() {
        return agmmForceViewportLogAfterLabeling;
    }

    @Override
    public boolean enableAgmmAreaStyleTextureShader() {
        return enableAgmmAreaStyleTextureShader;
    }

    @Override
    public boolean enableAqiHeatmap() {
        return enableAqiHeatmap;
    }

    @Override
    public boolean enableAreaBusynessOverlay() {
        return enableAreaBusynessOverlay;
    }

    @Override
    public boolean enableBasemapPersonalization() {
        return enableBasemapPersonalization;
    }

    @Override
    public boolean enableBasemapPhotos() {
        return enableBasemapPhotos;
    }

    @Override
    public boolean enableBusynessOverlay() {
        return enableBusynessOverlay;
    }

    @Override
    public boolean enableCrisisAmbientOverlay() {
        return enableCrisisAmbientOverlay;
    }

    @Override
    public boolean enableCustomStyleTable() {
        return enableCustomStyleTable;
    }

    @Override
    public boolean enableDirectHttpResourceFetching() {
        return enableDirectHttpResourceFetching;
    }

    @Override
    public boolean enableDrivingNavigationPipeToggling() {
        return enableDrivingNavigationPipeToggling;
    }

    @Override
    public boolean enableLabelingSteadyConsidersLabelingRequest() {
        return enableLabelingSteadyConsidersLabelingRequest;
    }

    @Override
    public boolean enableLocalRecommendations() {
        return enableLocalRecommendations;
    }

    @Override
    public boolean enableMapsApiDds1PPipe() {
        return enableMapsApiDds1PPipe;
    }

    @Override
    public boolean enableNavAmbientConfigSet() {
        return enableNavAmbientConfigSet;
    }

    @Override
    public boolean enableOffroadTileHashing() {
        return enableOffroadTileHashing;
    }

    @Override
    public boolean enablePolygonAnnotations() {
        return enablePolygonAnnotations;
    }

    @Override
    public boolean enableSignedOutLocalRecommendations() {
        return enableSignedOutLocalRecommendations;
    }

    @Override
    public boolean enableSpotlitPipe() {
        return enableSpotlitPipe;
    }

    @Override
    public boolean enableTextureAtlasDoubleBuffering() {
        return enableTextureAtlasDoubleBuffering;
    }

    @Override
    public boolean enableTexturedAreas() {
        return enableTexturedAreas;
    }

    /**
     * Lists every field as name=value in constructor order between braces after the label
     * EnableFeatureConfigSettings; string concatenation turns a null reference field into the text
     * null instead of failing, and the Optional and OverlayStatus appear through their own
     * toString.
     */
    @Override
    public String toString() {
        // Long names split across source lines still print with each name followed directly by =
        // and its value.
        return "EnableFeatureConfigSettings{"
                + "onlineThickTilesAtZ14Enabled=" + onlineThickTilesAtZ14Enabled + ", "
                + "interpolateStylesOnDemand=" + interpolateStylesOnDemand + ", "
                + "glideMemoryCacheSize=" + glideMemoryCacheSize + ", "
                + "agmmForceViewportLogAfterLabeling=" + agmmForceViewportLogAfterLabeling + ", "
                + "enableBasemapPersonalization=" + enableBasemapPersonalization + ", "
                + "enableLocalRecommendations=" + enableLocalRecommendations + ", "
                + "enableSignedOutLocalRecommendations=" + enableSignedOutLocalRecommendations + ", "
                + "enableBusynessOverlay=" + enableBusynessOverlay + ", "
                + "enableOffroadTileHashing=" + enableOffroadTileHashing + ", "
                + "enableAreaBusynessOverlay=" + enableAreaBusynessOverlay + ", "
                + "enableCrisisAmbientOverlay=" + enableCrisisAmbientOverlay + ", "
                + "enableNavAmbientConfigSet=" + enableNavAmbientConfigSet + ", "
                + "basemapPhotosInRouteOverview=" + basemapPhotosInRouteOverview + ", "
                + "enableTextureAtlasDoubleBuffering=" + enableTextureAtlasDoubleBuffering + ", "
                + "enableTexturedAreas=" + enableTexturedAreas + ", "
                + "enablePolygonAnnotations=" + enablePolygonAnnotations + ", "
                + "enableBasemapPhotos=" + enableBasemapPhotos + ", "
                + "enableSpotlitPipe=" + enableSpotlitPipe + ", "
                + "enableViewportAttentionLogging=" + enableViewportAttentionLogging + ", "
                + "enableLabelingSteadyConsidersLabelingRequest="
                + enableLabelingSteadyConsidersLabelingRequest + ", "
                + "enableCustomStyleTable=" + enableCustomStyleTable + ", "
                + "enableDrivingNavigationPipeToggling=" + enableDrivingNavigationPipeToggling + ", "
                + "enableDirectHttpResourceFetching=" + enableDirectHttpResourceFetching + ", "
                + "enableMapsApiDds1PPipe=" + enableMapsApiDds1PPipe + ", "
                + "enableAgmmAreaStyleTextureShader=" + enableAgmmAreaStyleTextureShader + ", "
                + "glOneOffTransferBufferSizeThresholdBytes="
                + glOneOffTransferBufferSizeThresholdBytes + ", "
                + "agmmEnableLoreRecForDrivingNavigation=" + agmmEnableLoreRecForDrivingNavigation + ", "
                + "enableAqiHeatmap=" + enableAqiHeatmap + ", "
                + "pauseLabelerOnRendererPause=" + pauseLabelerOnRendererPause + ", "
                + "buildingFogTileDistance=" + buildingFogTileDistance
                + "}";
    }
}
