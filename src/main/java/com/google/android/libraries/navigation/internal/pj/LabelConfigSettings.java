/*
 * Holds one immutable set of labeling options, mostly booleans plus three int limits, an icon base
 * URL string and a StyleListener value, and exposes them through the Canvas2 accessors. The
 * package-private constructor forwards to the private one, which stores the values; equals,
 * hashCode and toString then all visit the same twenty-one fields in the same order. A field added
 * or removed has to be handled in both constructors and all three methods, or equal objects could
 * produce different hashes or strings.
 */
package com.google.android.libraries.navigation.internal.pj;

import com.google.android.libraries.navigation.internal.experiments.StyleListener;

/**
 * Every field is final, so nothing in this class changes a value after construction.
 */
final class LabelConfigSettings extends Canvas2 {
    private final boolean inheritOrganicRank;
    private final boolean disableAllAnnotations;
    /**
     * Used as a value: equals and hashCode call its own equals and hashCode, so it must be
     * non-null and those two methods must agree for this class to keep its hash contract.
     */
    private final StyleListener annotationExperimentIds;
    /**
     * Each boolean must be supplied at construction; there is no default in this class.
     */
    private final boolean spotlightSecondaryLabelEnabled;
    /**
     * One of three int fields, with waitForLabelCandidatesMs and
     * maxDuplicateLabelsInTiltedViewports; ints are compared with == and XORed into the hash
     * unchanged, and no range is enforced, so zero or negative values are stored as given.
     */
    private final int reservedLabelBoundingBoxPixelSize;
    private final boolean disableSecondaryLabelClickability;
    private final boolean animationFrameworkEnabled;
    /**
     * The only String field; equals uses String.equals and hashCode uses String.hashCode, so a
     * null value makes both throw.
     */
    private final String iconBaseUrl;
    private final boolean promotedPinsUsesPerPinData;
    private final int waitForLabelCandidatesMs;
    private final boolean isLabelSelectionTransformOnlyEnabledForSearchResult;
    private final boolean isFilteringStyledOffLabelsEnabled;
    private final boolean useGoogleSans;
    private final boolean useStyleBasedMatching;
    /**
     * Shares its name with a FeatureConfigSettings flag but is a separate field, set only through
     * this class's constructors.
     */
    private final boolean enableViewportAttentionLogging;
    private final boolean logFreshLabelSnapshotWhenMapStopsAnimating;
    private final boolean useSharedLabeler;
    private final boolean enableBasemapAccessibilityLabels;
    private final int maxDuplicateLabelsInTiltedViewports;
    private final boolean enableLabelStabilityMetricsLogging;
    /**
     * The last field, and the last term in equals, hashCode and toString.
     */
    private final boolean enableAnnotatedLabelCache;

    /**
     * Assigns each argument to its field in parameter order; with twenty-one mostly boolean
     * positional parameters, two swapped arguments still compile and silently land in the wrong
     * fields.
     */
    private LabelConfigSettings(
            boolean inheritOrganicRank,
            boolean disableAllAnnotations,
            StyleListener annotationExperimentIds,
            boolean spotlightSecondaryLabelEnabled,
            int reservedLabelBoundingBoxPixelSize,
            boolean disableSecondaryLabelClickability,
            boolean animationFrameworkEnabled,
            String iconBaseUrl,
            boolean promotedPinsUsesPerPinData,
            int waitForLabelCandidatesMs,
            boolean isLabelSelectionTransformOnlyEnabledForSearchResult,
            boolean isFilteringStyledOffLabelsEnabled,
            boolean useGoogleSans,
            boolean useStyleBasedMatching,
            boolean enableViewportAttentionLogging,
            boolean logFreshLabelSnapshotWhenMapStopsAnimating,
            boolean useSharedLabeler,
            boolean enableBasemapAccessibilityLabels,
            int maxDuplicateLabelsInTiltedViewports,
            boolean enableLabelStabilityMetricsLogging,
            boolean enableAnnotatedLabelCache) {
        this.inheritOrganicRank = inheritOrganicRank;
        this.disableAllAnnotations = disableAllAnnotations;
        // The reference itself is stored, so the accessor hands back the caller's own
        // StyleListener.
        this.annotationExperimentIds = annotationExperimentIds;
        this.spotlightSecondaryLabelEnabled = spotlightSecondaryLabelEnabled;
        this.reservedLabelBoundingBoxPixelSize = reservedLabelBoundingBoxPixelSize;
        this.disableSecondaryLabelClickability = disableSecondaryLabelClickability;
        this.animationFrameworkEnabled = animationFrameworkEnabled;
        this.iconBaseUrl = iconBaseUrl;
        this.promotedPinsUsesPerPinData = promotedPinsUsesPerPinData;
        this.waitForLabelCandidatesMs = waitForLabelCandidatesMs;
        this.isLabelSelectionTransformOnlyEnabledForSearchResult =
                isLabelSelectionTransformOnlyEnabledForSearchResult;
        this.isFilteringStyledOffLabelsEnabled = isFilteringStyledOffLabelsEnabled;
        this.useGoogleSans = useGoogleSans;
        this.useStyleBasedMatching = useStyleBasedMatching;
        this.enableViewportAttentionLogging = enableViewportAttentionLogging;
        this.logFreshLabelSnapshotWhenMapStopsAnimating =
                logFreshLabelSnapshotWhenMapStopsAnimating;
        this.useSharedLabeler = useSharedLabeler;
        this.enableBasemapAccessibilityLabels = enableBasemapAccessibilityLabels;
        this.maxDuplicateLabelsInTiltedViewports = maxDuplicateLabelsInTiltedViewports;
        this.enableLabelStabilityMetricsLogging = enableLabelStabilityMetricsLogging;
        // Last assignment; Java requires every final field to be set by this point.
        this.enableAnnotatedLabelCache = enableAnnotatedLabelCache;
    }

    /**
     * Accepts any Canvas2 and reads the other object through its accessors, so a different Canvas2
     * implementation with the same values compares equal; the && chain stops at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object o) {
        // Same object: true without comparing any field.
        if (o == this) {
            return true;
        }
        // null fails instanceof, so equals(null) is false and never throws.
        if (o instanceof Canvas2) {
            Canvas2 that = (Canvas2) o;
            // Ints and booleans use ==, while annotationExperimentIds and iconBaseUrl use equals;
            // for example, two settings that differ only in iconBaseUrl pass the first seven
            // checks and fail at the eighth.
            return (this.inheritOrganicRank == that.inheritOrganicRank())
                    && (this.disableAllAnnotations == that.disableAllAnnotations())
                    && (this.annotationExperimentIds.equals(that.annotationExperimentIds()))
                    && (this.spotlightSecondaryLabelEnabled == that.spotlightSecondaryLabelEnabled())
                    && (this.reservedLabelBoundingBoxPixelSize
                    == that.reservedLabelBoundingBoxPixelSize())
                    && (this.disableSecondaryLabelClickability
                    == that.disableSecondaryLabelClickability())
                    && (this.animationFrameworkEnabled == that.animationFrameworkEnabled())
                    && (this.iconBaseUrl.equals(that.iconBaseUrl()))
                    && (this.promotedPinsUsesPerPinData == that.promotedPinsUsesPerPinData())
                    && (this.waitForLabelCandidatesMs == that.waitForLabelCandidatesMs())
                    && (this.isLabelSelectionTransformOnlyEnabledForSearchResult
                    == that.isLabelSelectionTransformOnlyEnabledForSearchResult())
                    && (this.isFilteringStyledOffLabelsEnabled
                    == that.isFilteringStyledOffLabelsEnabled())
                    && (this.useGoogleSans == that.useGoogleSans())
                    && (this.useStyleBasedMatching == that.useStyleBasedMatching())
                    && (this.enableViewportAttentionLogging
                    == that.enableViewportAttentionLogging())
                    && (this.logFreshLabelSnapshotWhenMapStopsAnimating
                    == that.logFreshLabelSnapshotWhenMapStopsAnimating())
                    && (this.useSharedLabeler == that.useSharedLabeler())
                    && (this.enableBasemapAccessibilityLabels
                    == that.enableBasemapAccessibilityLabels())
                    && (this.maxDuplicateLabelsInTiltedViewports
                    == that.maxDuplicateLabelsInTiltedViewports())
                    && (this.enableLabelStabilityMetricsLogging
                    == that.enableLabelStabilityMetricsLogging())
                    && (this.enableAnnotatedLabelCache == that.enableAnnotatedLabelCache());
        }
        // Any object that is not a Canvas2, including null, ends here.
        return false;
    }

    /**
     * Multiplies the running value by 1000003 before XORing in each field's term, letting int
     * overflow wrap; the field order matches equals, and because terms are multiplied forward,
     * swapping true and false between two flags usually changes the result.
     */
    @Override
    public int hashCode() {
        // Starts at 1, so after the first multiply the value is 1000003, and with
        // inheritOrganicRank false it becomes 1000003 ^ 1237.
        int h$ = 1;
        h$ *= 1000003;
        // Flags contribute 1231 for true and 1237 for false, as Boolean.hashCode does.
        h$ ^= this.inheritOrganicRank ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.disableAllAnnotations ? 1231 : 1237;
        h$ *= 1000003;
        // Delegates to the StyleListener's own hash, which has to match its equals for equal
        // settings to hash alike.
        h$ ^= this.annotationExperimentIds.hashCode();
        h$ *= 1000003;
        h$ ^= this.spotlightSecondaryLabelEnabled ? 1231 : 1237;
        h$ *= 1000003;
        // Ints are XORed in directly; a value of 0 adds nothing beyond the preceding multiply.
        h$ ^= this.reservedLabelBoundingBoxPixelSize;
        h$ *= 1000003;
        h$ ^= this.disableSecondaryLabelClickability ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.animationFrameworkEnabled ? 1231 : 1237;
        h$ *= 1000003;
        // String.hashCode depends only on the characters, so equal URLs give equal terms.
        h$ ^= this.iconBaseUrl.hashCode();
        h$ *= 1000003;
        h$ ^= this.promotedPinsUsesPerPinData ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.waitForLabelCandidatesMs;
        h$ *= 1000003;
        h$ ^= this.isLabelSelectionTransformOnlyEnabledForSearchResult ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.isFilteringStyledOffLabelsEnabled ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.useGoogleSans ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.useStyleBasedMatching ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableViewportAttentionLogging ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.logFreshLabelSnapshotWhenMapStopsAnimating ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.useSharedLabeler ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableBasemapAccessibilityLabels ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.maxDuplicateLabelsInTiltedViewports;
        h$ *= 1000003;
        h$ ^= this.enableLabelStabilityMetricsLogging ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableAnnotatedLabelCache ? 1231 : 1237;
        // The result is often negative after the wrapping multiplies, which is normal for a hash.
        return h$;
    }

    // The trailing byte only distinguishes this constructor from the private one.
    LabelConfigSettings(
            boolean inheritOrganicRank,
            boolean disableAllAnnotations,
            StyleListener annotationExperimentIds,
            boolean spotlightSecondaryLabelEnabled,
            int reservedLabelBoundingBoxPixelSize,
            boolean disableSecondaryLabelClickability,
            boolean animationFrameworkEnabled,
            String iconBaseUrl,
            boolean promotedPinsUsesPerPinData,
            int waitForLabelCandidatesMs,
            boolean isLabelSelectionTransformOnlyEnabledForSearchResult,
            boolean isFilteringStyledOffLabelsEnabled,
            boolean useGoogleSans,
            boolean useStyleBasedMatching,
            boolean enableViewportAttentionLogging,
            boolean logFreshLabelSnapshotWhenMapStopsAnimating,
            boolean useSharedLabeler,
            boolean enableBasemapAccessibilityLabels,
            int maxDuplicateLabelsInTiltedViewports,
            boolean enableLabelStabilityMetricsLogging,
            boolean enableAnnotatedLabelCache,
            byte ignored) {
        // Passes all twenty-one values on in the same order; only the extra byte is dropped.
        this(
                inheritOrganicRank,
                disableAllAnnotations,
                annotationExperimentIds,
                spotlightSecondaryLabelEnabled,
                reservedLabelBoundingBoxPixelSize,
                disableSecondaryLabelClickability,
                animationFrameworkEnabled,
                iconBaseUrl,
                promotedPinsUsesPerPinData,
                waitForLabelCandidatesMs,
                isLabelSelectionTransformOnlyEnabledForSearchResult,
                isFilteringStyledOffLabelsEnabled,
                useGoogleSans,
                useStyleBasedMatching,
                enableViewportAttentionLogging,
                logFreshLabelSnapshotWhenMapStopsAnimating,
                useSharedLabeler,
                enableBasemapAccessibilityLabels,
                maxDuplicateLabelsInTiltedViewports,
                enableLabelStabilityMetricsLogging,
                enableAnnotatedLabelCache);
    }

    /**
     * The accessors return stored values directly and are declared in a different order from the
     * fields, which changes nothing since equals, hashCode and toString do not depend on accessor
     * order.
     */
    @Override
    public int maxDuplicateLabelsInTiltedViewports() {
        // Returns the int as stored, with no clamping.
        return maxDuplicateLabelsInTiltedViewports;
    }

    @Override
    public int reservedLabelBoundingBoxPixelSize() {
        return reservedLabelBoundingBoxPixelSize;
    }

    @Override
    public int waitForLabelCandidatesMs() {
        return waitForLabelCandidatesMs;
    }

    /**
     * Returns the same StyleListener instance that was stored.
     */
    @Override
    public StyleListener annotationExperimentIds() {
        return annotationExperimentIds;
    }

    /**
     * Returns the stored string as passed to the constructor.
     */
    @Override
    public String iconBaseUrl() {
        return iconBaseUrl;
    }

    @Override
    public boolean animationFrameworkEnabled() {
        return animationFrameworkEnabled;
    }

    @Override
    public boolean disableAllAnnotations() {
        return disableAllAnnotations;
    }

    @Override
    public boolean disableSecondaryLabelClickability() {
        return disableSecondaryLabelClickability;
    }

    @Override
    public boolean enableAnnotatedLabelCache() {
        return enableAnnotatedLabelCache;
    }

    @Override
    public boolean enableBasemapAccessibilityLabels() {
        return enableBasemapAccessibilityLabels;
    }

    @Override
    public boolean enableLabelStabilityMetricsLogging() {
        return enableLabelStabilityMetricsLogging;
    }

    @Override
    public boolean enableViewportAttentionLogging() {
        return enableViewportAttentionLogging;
    }

    @Override
    public boolean inheritOrganicRank() {
        return inheritOrganicRank;
    }

    @Override
    public boolean isFilteringStyledOffLabelsEnabled() {
        return isFilteringStyledOffLabelsEnabled;
    }

    @Override
    public boolean isLabelSelectionTransformOnlyEnabledForSearchResult() {
        return isLabelSelectionTransformOnlyEnabledForSearchResult;
    }

    @Override
    public boolean logFreshLabelSnapshotWhenMapStopsAnimating() {
        return logFreshLabelSnapshotWhenMapStopsAnimating;
    }

    @Override
    public boolean promotedPinsUsesPerPinData() {
        return promotedPinsUsesPerPinData;
    }

    @Override
    public boolean spotlightSecondaryLabelEnabled() {
        return spotlightSecondaryLabelEnabled;
    }

    @Override
    public boolean useGoogleSans() {
        return useGoogleSans;
    }

    @Override
    public boolean useSharedLabeler() {
        return useSharedLabeler;
    }

    @Override
    public boolean useStyleBasedMatching() {
        return useStyleBasedMatching;
    }

    /**
     * Lists each field as name=value in field order after the label LabelConfigSettings, separated
     * by a comma and space; string concatenation prints a null reference as null instead of
     * failing, and annotationExperimentIds appears through its own toString.
     */
    @Override
    public String toString() {
        // Line breaks inside long names only split the source text; each name is still followed
        // directly by = and its value in the output.
        return "LabelConfigSettings{"
                + "inheritOrganicRank=" + inheritOrganicRank + ", "
                + "disableAllAnnotations=" + disableAllAnnotations + ", "
                + "annotationExperimentIds=" + annotationExperimentIds + ", "
                + "spotlightSecondaryLabelEnabled=" + spotlightSecondaryLabelEnabled + ", "
                + "reservedLabelBoundingBoxPixelSize=" + reservedLabelBoundingBoxPixelSize + ", "
                + "disableSecondaryLabelClickability=" + disableSecondaryLabelClickability + ", "
                + "animationFrameworkEnabled=" + animationFrameworkEnabled + ", "
                + "iconBaseUrl=" + iconBaseUrl + ", "
                + "promotedPinsUsesPerPinData=" + promotedPinsUsesPerPinData + ", "
                + "waitForLabelCandidatesMs=" + waitForLabelCandidatesMs + ", "
                + "isLabelSelectionTransformOnlyEnabledForSearchResult="
                + isLabelSelectionTransformOnlyEnabledForSearchResult + ", "
                + "isFilteringStyledOffLabelsEnabled=" + isFilteringStyledOffLabelsEnabled + ", "
                + "useGoogleSans=" + useGoogleSans + ", "
                + "useStyleBasedMatching=" + useStyleBasedMatching + ", "
                + "enableViewportAttentionLogging=" + enableViewportAttentionLogging + ", "
                + "logFreshLabelSnapshotWhenMapStopsAnimating="
                + logFreshLabelSnapshotWhenMapStopsAnimating + ", "
                + "useSharedLabeler=" + useSharedLabeler + ", "
                + "enableBasemapAccessibilityLabels=" + enableBasemapAccessibilityLabels + ", "
                + "maxDuplicateLabelsInTiltedViewports=" + maxDuplicateLabelsInTiltedViewports
                + ", "
                + "enableLabelStabilityMetricsLogging=" + enableLabelStabilityMetricsLogging + ", "
                + "enableAnnotatedLabelCache=" + enableAnnotatedLabelCache
                + "}";
    }
}
