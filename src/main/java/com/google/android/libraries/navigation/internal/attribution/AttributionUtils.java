/*
 * Static helpers for route and attribution display. They count the steps left on a route, turn
 * fetched images into chip icons with an empty fallback, derive distance settings with a lowered
 * precision, and test an attribution's source. They also fill a distance string template and
 * prefix URLs that lack a scheme. The methods share no state; loadIcon builds on getIconOrDefault,
 * and the rest stand alone.
 */
package com.google.android.libraries.navigation.internal.attribution;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.formatting.DistanceFormatter;
import com.google.android.libraries.navigation.internal.graphics.IconOptions;
import com.google.android.libraries.navigation.internal.guidance2.AttributionInfo;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.imagefetch.ImageFetcher;
import com.google.android.libraries.navigation.internal.images.FetchedImage;
import com.google.android.libraries.navigation.internal.logging.SiteLogger;
import com.google.android.libraries.navigation.internal.navstate.RouteState;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.strings.StringIds;
import com.google.android.libraries.navigation.internal.values.ChipIcon;
import com.google.android.libraries.navigation.internal.values.ChipIcons;

public class AttributionUtils {
    private static final String TAG = "a";
    private static final SiteLogger LOGGER = SiteLogger.forClass("com/google/android/libraries/navigation/internal/kq/a");

    private AttributionUtils() {
    }

    /**
     * Example: a route of 10 steps with current step 3 leaves 7, while a current step of -1 or 12
     * counts as 0 and leaves 10.
     */
    public static int remainingSteps(RouteState routeState) {
        int current;
        int total = routeState.route.stepCount;
        // An unset (-1) or out-of-range current step counts as zero.
        return total - ((current = routeState.currentStep) == -1 ? 0 : current > total ? 0 : current);
    }

    /**
     * Never returns null: a null image, or one whose toIcon conversion yields null, falls back to
     * ChipIcons.empty().
     */
    public static ChipIcon getIconOrDefault(FetchedImage image) {
        ChipIcon chipIcon = image == null ? null : image.toIcon(IconOptions.DEFAULT);
        if (chipIcon == null) {
            return ChipIcons.empty();
        }
        return chipIcon;
    }

    /**
     * A null URL skips the fetch entirely; otherwise the fetch result goes through
     * getIconOrDefault, so a null fetch also gives the empty icon.
     */
    public static ChipIcon loadIcon(String str, ImageFetcher fetcher, FetchedImage.Listener listener) {
        return getIconOrDefault(str == null ? null : fetcher.fetch(str, TAG, listener));
    }

    /**
     * Returns a new DistanceSettings with precision lowered by amount, or null when the input is
     * null, lacks flag bit 1 in value (the bit set alongside precision below), or would drop to
     * zero or less; e.g. precision 5 and amount 2 give 3, amount 5 gives null.
     */
    public static DistanceSettings withReducedCount(DistanceSettings distanceSettings, int amount) {
        if (distanceSettings == null || (distanceSettings.value & 1) == 0 || distanceSettings.precision - amount <= 0) {
            return null;
        }
        ProtoMessage.Builder builder = (DistanceSettings.Builder) DistanceSettings.DEFAULT_INSTANCE.createBuilder();
        // An unrecognized unit number maps to REGIONAL, so the copy always carries a known unit.
        DistanceSettings.DistanceUnit unit = DistanceSettings.DistanceUnit.forNumber(distanceSettings.unit);
        if (unit == null) {
            unit = DistanceSettings.DistanceUnit.REGIONAL;
        }
        // copyOnWrite gives the builder its own mutable instance before its fields are written
        // directly.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        DistanceSettings distanceSettings2 = (DistanceSettings) builder.instance;
        distanceSettings2.unit = unit.number;
        // Flag bit 4 is set together with unit, just as bit 1 is set together with precision
        // below.
        distanceSettings2.value |= 4;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        DistanceSettings distanceSettings3 = (DistanceSettings) builder.instance;
        distanceSettings3.value |= 1;
        distanceSettings3.precision = distanceSettings.precision - amount;
        return (DistanceSettings) builder.build();
    }

    /**
     * A null info or an unknown type number yields FALSE; only a type that maps exactly to the
     * compared source yields TRUE.
     */
    public static Boolean isWazeAttribution(AttributionInfo attributionInfo) {
        if (attributionInfo == null) {
            return Boolean.FALSE;
        }
        AttributionInfo.AttributionSource source = AttributionInfo.AttributionSource.forNumber(attributionInfo.type);
        return Boolean.valueOf((source == null ? AttributionInfo.AttributionSource.NO_ATTRIBUTION_REQUIRED : source) == AttributionInfo.AttributionSource.WAZE);
    }

    /**
     * Formats the distance with both boolean options on and substitutes it into the
     * DISTANCE_TEMPLATE string resource.
     */
    public static String getAttributionText(Resources resources, DistanceFormatter distanceFormatter, DistanceSettings distanceSettings) {
        return resources.getString(StringIds.DISTANCE_TEMPLATE, distanceFormatter.format(distanceSettings, true, true));
    }

    public static String ensureHttps(String str) {
        if (str == null) {
            return null;
        }
        if (str.startsWith("http")) {
            return str;
        }
        return "https:" + str;
    }
}
