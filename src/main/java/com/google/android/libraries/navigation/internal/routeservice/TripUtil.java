/*
 * Turns route and route-option data into pieces for trip display: delay colors and labels by
 * severity, callout strings gathered across route legs, restriction icons and labels, travel mode,
 * and a styled feature summary. buildFeatureSummary composes the private label, color and typeface
 * helpers and joins their output with a middle dot. Most helpers branch on ordinal(), so results
 * depend on the declaration order of DelaySeverity, RoadType and RouteType. Every method is
 * static, and no state is kept.
 */
package com.google.android.libraries.navigation.internal.routeservice;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.TypefaceSpan;

import com.google.android.libraries.navigation.internal.resources2.ColorSource;
import com.google.android.libraries.navigation.internal.common.Absent;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.flags.VisualElements;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails.DelaySeverity;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions3;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions3.RoadPreference;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions3.RoadPreference.RoadType;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions3.TravelOption;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions3.TravelOption.RouteType;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.guidance2.StopPair;
import com.google.android.libraries.navigation.internal.labels3.RoundedBackgroundSpan;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.resources3.ResourceIds;
import com.google.android.libraries.navigation.internal.routing4.RouteData;
import com.google.android.libraries.navigation.internal.routing4.RouteLegs;
import com.google.android.libraries.navigation.internal.routing4.RouteStep;
import com.google.android.libraries.navigation.internal.spans.CustomTypefaceSpan;
import com.google.android.libraries.navigation.internal.styles.Spacing2;
import com.google.android.libraries.navigation.internal.styles.ThemeColors;
import com.google.android.libraries.navigation.internal.styling2.IncidentIcons;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.android.libraries.navigation.internal.time.DistanceFormatter;
import com.google.android.libraries.navigation.internal.time.SpannableFormatter;
import com.google.android.libraries.navigation.internal.tripui.TrafficColors;
import com.google.android.libraries.navigation.internal.tripui.TripStrings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TripUtil {

  /**
   * Resolves through getDelayColorRes, which treats a null severity as DELAY_NODATA. foreground
   * picks the fg_* resources instead of the tint selectors.
   */
  public static int getDelayColor(Resources resources, DelaySeverity severity, boolean foreground) {
    return resources.getColor(getDelayColorRes(severity, 0, foreground));
  }

  /**
   * Ordinals 1 to 3 get the icon pair and all other road types get the color pair.
   * getFeatureTintSource splits on the same ordinals, so change both together.
   */
  private static ColorSource getFeatureBadge(RoadType roadType) {
    int ordinal = roadType.ordinal();
    if (ordinal != 1 && ordinal != 2 && ordinal != 3) return ThemeColors.colorPair();
    return ThemeColors.iconPair();
  }

  /**
   * Gathers callout strings into a set, so repeats across legs collapse. The strings come from the
   * top-level leg when hasFerry is set, each path's leg when hasId is set, each step group's leg
   * when hasLeg is set, and every non-null sub-leg.
   */
  public static Set<String> getNoticeIconUrls(RouteLegs routeLegs) {
    TraceScope traceScope = Tracing.trace("TripUtil.getNoticeIconUrls()");
    HashSet<String> set;
    try {
      set = new HashSet<>();
      int i = 0;
      if (routeLegs.hasFerry()) addIconUrls(routeLegs.getLeg(), set);
      while (true) {
        // With an empty paths array, the loop ends at once and only the ferry leg's strings, if
        // any, are returned.
        RouteData[] routeDataArr = routeLegs.paths;
        if (i >= routeDataArr.length) break;
        RouteData routeData = routeDataArr[i];
        if (routeData.hasId()) addIconUrls(routeData.getLeg(), set);
        for (int j = 0; j < routeData.getStepGroupCount(); j++) {
          RouteStep routeStep = routeData.getStepGroups()[j];
          if (routeStep.hasLeg()) addIconUrls(routeStep.getLeg(), set);
          for (int k = 0; k < routeStep.getSubLegCount(); k++) {
            RouteOrigin routeOrigin = routeStep.getSubLeg(k);
            if (routeOrigin != null) addIconUrls(routeOrigin, set);
          }
        }
        i++;
      }
    } catch (Throwable error) {
      // The trace is still closed on failure. A close error is attached as suppressed, so the
      // original error is the one rethrown.
      if (traceScope != null) {
        try {
          traceScope.close();
        } catch (Throwable closeError) {
          ThrowableUtil.addSuppressed(error, closeError);
        }
      }
      throw error;
    }
    // On the normal path the trace closes once after the whole walk.
    if (traceScope != null) traceScope.close();
    return set;
  }

  private static int getDelayColorRes(DelaySeverity delaySeverity, int variant, boolean foreground) {
    // Folding null into DELAY_NODATA first keeps ordinal() from throwing a NullPointerException.
    if (delaySeverity == null) delaySeverity = DelaySeverity.DELAY_NODATA;
    if (foreground) {
      // Ordinal 1 maps to incidents on path, 2 to moderate, 3 to heavy, and any other ordinal to
      // no data. The tint branch below uses the same order.
      int ordinal = delaySeverity.ordinal();
      if (ordinal == 1) return ResourceIds.fg_incidents_on_path;
      if (ordinal != 2) {
        if (ordinal != 3) return ResourceIds.fg_traffic_nodata;
        return ResourceIds.fg_traffic_heavy;
      }
      return TrafficColors.quantum_gm_fg_traffic_moderate;
    }
    int ordinal2 = delaySeverity.ordinal();
    if (ordinal2 == 1) return ResourceIds.google_selector_incidents_on_path_tint;
    if (ordinal2 != 2) {
      if (ordinal2 != 3) return ResourceIds.traffic_nodata_tint;
      return ResourceIds.traffic_heavy_tint;
    }
    return TrafficColors.google_selector_traffic_moderate_tint;
  }

  /**
   * Returns a list, not a set, so repeated strings stay. Toll option strings come first, then the
   * strings of each output in the secondary or primary list, as chosen by preferSecondary.
   */
  public static List<String> getRouteIconUrls(RouteLegs routeLegs) {
    List<String> urls = new ArrayList<>();
    if (routeLegs.hasTolls()) {
      urls.addAll(IncidentIcons.calloutTexts(routeLegs.getOptions()));
    }
    for (AudioOutput audioOutput :
        routeLegs.getMetadata().preferSecondary
            ? routeLegs.getMetadata().secondaryOutputs
            : routeLegs.getMetadata().primaryOutputs) {
      urls.addAll(IncidentIcons.calloutTexts(audioOutput));
    }
    return urls;
  }

  /**
   * Uses the theme's text font when it resolves, and otherwise falls back to the platform
   * sans-serif-medium family.
   */
  private static CharacterStyle createTypefaceSpan(Context context) {
    Typeface typeface = Spacing2.textFont.getTypeface(context);
    return typeface != null
        ? new CustomTypefaceSpan(typeface)
        : new TypefaceSpan("sans-serif-medium");
  }

  /**
   * Ordinals 1 to 3 use the label pair and all other road types use the tint pair.
   */
  private static ColorSource getFeatureTintSource(RoadType roadType) {
    int ordinal = roadType.ordinal();
    if (ordinal != 1 && ordinal != 2 && ordinal != 3) return ThemeColors.tintPair();
    return ThemeColors.labelPair();
  }

  /**
   * Numbers RouteType does not know fall back to UNKNOWN_TYPE. Ordinals 1 to 7 each return one
   * element, and any other ordinal yields Absent.
   */
  private static Optional<SerializableIdentifiable> getFeatureIcon(TravelOption travelOption) {
    RouteType forNumber = RouteType.forNumber(travelOption.travelWeight);
    if (forNumber == null) forNumber = RouteType.UNKNOWN_TYPE;
    switch (forNumber.ordinal()) {
      case 1:
        return Optional.of(VisualElements.element35);
      case 2:
        return Optional.of(VisualElements.element36);
      case 3:
        return Optional.of(VisualElements.element39);
      case 4:
        return Optional.of(VisualElements.element41);
      case 5:
        return Optional.of(VisualElements.element37);
      case 6:
        return Optional.of(VisualElements.element38);
      case 7:
        return Optional.of(VisualElements.element40);
      default:
        return (Optional) Absent.INSTANCE;
    }
  }

  /**
   * Only the first travel option whose weight is a known RouteType decides the icon; later options
   * are never read. Unlike getRestrictionSummary, this does not test the 0x400 bit. Missing route
   * options fall back to the default instance.
   */
  public static Optional<SerializableIdentifiable> getRestrictionIconResult(
      RouteOrigin routeOrigin) {
    RouteOptions3 routeOptions3 = routeOrigin.routeOptions;
    if (routeOptions3 == null) routeOptions3 = RouteOptions3.DEFAULT_INSTANCE;
    Iterator it = routeOptions3.travelOptions.iterator();
    while (it.hasNext()) {
      TravelOption travelOption = (TravelOption) it.next();
      RouteType forNumber = RouteType.forNumber(travelOption.travelWeight);
      if (forNumber == null) forNumber = RouteType.UNKNOWN_TYPE;
      if (forNumber != RouteType.UNKNOWN_TYPE) return getFeatureIcon(travelOption);
    }
    return (Optional) Absent.INSTANCE;
  }

  public static TravelMode2 getTravelMode(RouteLegs routeLegs) {
    // When bit 0 of the leg's bitField0 is clear, the result is null. When it is set, an
    // unrecognized travelMode number falls back to DRIVE.
    boolean hasData = (routeLegs.getLeg().bitField0 & 1) != 0;
    if (hasData) {
      TravelMode2 travelMode = TravelMode2.forNumber(routeLegs.getLeg().travelMode);
      return travelMode == null ? TravelMode2.DRIVE : travelMode;
    }
    return null;
  }

  /**
   * Parts are built in a fixed order: a badge for each road preference in list order, a
   * heavy-delay caption, one stairway label, then a distance caption. They are joined with " · ".
   * The result is null when routeOrigin is null, lacks route options, or yields no parts.
   * highlight only changes the color of the stairway and distance parts.
   */
  public static CharSequence buildFeatureSummary(
      Context context,
      SpannableFormatter spannableFormatter,
      DistanceFormatter distanceFormatter,
      RouteOrigin routeOrigin,
      boolean highlight) {
    String roadTypeLabel;
    // Bit 0x400 marks that the route options are present.
    boolean hasRouteOptions = routeOrigin != null && (routeOrigin.bitField0 & 0x400) != 0;
    if (!hasRouteOptions) return null;
    ArrayList arrayList = new ArrayList();
    RouteOptions3 routeOptions3 =
        routeOrigin.routeOptions == null
            ? RouteOptions3.DEFAULT_INSTANCE
            : routeOrigin.routeOptions;
    // Stairway preferences get no badge. The flag adds a single stairway label after the delay
    // caption, however many stairway entries appear.
    int stairwayFound = 0;
    for (Object obj : routeOptions3.roadPreferences) {
      RoadType forNumber =
          RoadType.forNumber(((RoadPreference) obj).roadPriority);
      if (forNumber == null) forNumber = RoadType.UNKNOWN_TYPE;
      if (forNumber.equals(RoadType.TYPE_STAIRWAY)) {
        stairwayFound = 1;
      } else {
        // Unknown road types, including numbers RoadType does not recognize, produce nothing.
        if (forNumber.equals(RoadType.UNKNOWN_TYPE)) continue;
        roadTypeLabel = getRoadTypeLabel(context, forNumber);
        // getRoadTypeLabel returns null for ordinals outside 1 to 8, and such preferences are
        // skipped.
        if (roadTypeLabel != null) {
          SpannableStringBuilder spannableStringBuilder =
              new SpannableStringBuilder(roadTypeLabel);
          int length = spannableStringBuilder.length();
          RoundedBackgroundSpan roundedBackgroundSpan =
              new RoundedBackgroundSpan(
                  roadTypeLabel.toString(),
                  getFeatureTintSource(forNumber).getColor(context),
                  getFeatureBadge(forNumber).getColor(context),
                  0.4F,
                  0.5F);
          // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays
          // outside the badge and typeface spans.
          spannableStringBuilder.setSpan(
              roundedBackgroundSpan,
              0,
              length,
              33);
          spannableStringBuilder.setSpan(
              createTypefaceSpan(context),
              0,
              length,
              33);
          arrayList.add(spannableStringBuilder);
        }
      }
    }
    // The severity number is read from count. Only DELAY_HEAVY adds a caption, always in the
    // caption color whatever highlight is.
    DelaySeverity delaySeverity = DelaySeverity.forNumber(routeOptions3.count);
    if (delaySeverity == null) delaySeverity = DelaySeverity.DELAY_NODATA;
    if (delaySeverity == DelaySeverity.DELAY_HEAVY) {
      Object delayLabel = getDelayLabel(context, delaySeverity);
      if (delayLabel != null) {
        arrayList.add(
            spannableFormatter
                .fromObject(delayLabel)
                .withColor(ThemeColors.captionPair().getColor(context))
                .format("%s"));
      }
    }
    if (stairwayFound != 0) {
      Object roadTypeLabel2 = getRoadTypeLabel(context, RoadType.TYPE_STAIRWAY);
      if (roadTypeLabel2 != null) {
        arrayList.add(
            spannableFormatter
                .fromObject(roadTypeLabel2)
                .withColor(
                    (highlight ? ThemeColors.colorPair() : ThemeColors.paddingPair())
                        .getColor(context))
                .format("%s"));
      }
    }
    // Without bit 0 no distance caption is built.
    boolean hasPreference = (routeOptions3.bitField0 & 1) != 0;
    if (hasPreference) {
      StopPair preference =
          routeOptions3.preference == null
              ? StopPair.defaultInstance
              : routeOptions3.preference;
      int presenceBits = preference.bitField0;
      CharSequence distanceText;
      int formatRes;
      // Only the first present distance is shown, and only when it is positive.
      if ((presenceBits & 0x10) != 0) {
        DistanceSettings first =
            preference.firstDistance == null
                ? DistanceSettings.DEFAULT_INSTANCE
                : preference.firstDistance;
        if ((first.bitField0 & 1) != 0 && first.distanceValue > 0) {
          distanceText = distanceFormatter.formatDistance(first);
          formatRes = TripStrings.first_distance_text;
        } else {
          distanceText = null;
          formatRes = 0;
        }
      } else if ((presenceBits & 0x20) != 0) {
        DistanceSettings second =
            preference.secondDistance == null
                ? DistanceSettings.DEFAULT_INSTANCE
                : preference.secondDistance;
        if ((second.bitField0 & 1) != 0 && second.distanceValue > 0) {
          distanceText = distanceFormatter.formatDistance(second);
          formatRes = TripStrings.second_distance_text;
        } else {
          distanceText = null;
          formatRes = 0;
        }
      } else {
        distanceText = null;
        formatRes = 0;
      }
      // formatRes is only read when distanceText is set, so resource id 0 never reaches getString.
      if (distanceText != null) {
        arrayList.add(
            spannableFormatter
                .fromObject((Object) context.getString(formatRes, distanceText))
                .withColor(
                    (highlight ? ThemeColors.colorPair() : ThemeColors.paddingPair())
                        .getColor(context))
                .format("%s"));
      }
    }
    // A heavy delay plus a stairway preference gives the delay label, a middle dot, then the
    // stairway label. With no parts, the join is empty and null is returned.
    CharSequence joined = SpannableFormatter.join(" · ", arrayList);
    if (joined.length() != 0) return joined;
    return null;
  }

  /**
   * Ordinals 1 to 8 each have a string, and any other ordinal returns null.
   */
  private static String getRoadTypeLabel(Context context, RoadType roadType) {
    int resId;
    switch (roadType.ordinal()) {
      case 1:
        resId = TripStrings.road_type_label_1;
        break;
      case 2:
        resId = TripStrings.road_type_label_2;
        break;
      case 3:
        resId = TripStrings.road_type_label_3;
        break;
      case 4:
        resId = TripStrings.road_type_label_4;
        break;
      case 5:
        resId = TripStrings.road_type_label_5;
        break;
      case 6:
        resId = TripStrings.road_type_label_6;
        break;
      case 7:
        resId = TripStrings.road_type_label_7;
        break;
      case 8:
        resId = TripStrings.road_type_label_8;
        break;
      default:
        return null;
    }
    return context.getString(resId);
  }

  /**
   * Uses the same ordinals 1 to 7 as getFeatureIcon, so an option's label and icon follow the same
   * RouteType position.
   */
  private static String getTravelOptionLabel(
      Context context, TravelOption travelOption) {
    int resId;
    RouteType forNumber =
        RouteType.forNumber(travelOption.travelWeight);
    if (forNumber == null) forNumber = RouteType.UNKNOWN_TYPE;
    switch (forNumber.ordinal()) {
      case 1:
        resId = TripStrings.travel_option_label_1;
        break;
      case 2:
        resId = TripStrings.travel_option_label_2;
        break;
      case 3:
        resId = TripStrings.travel_option_label_3;
        break;
      case 4:
        resId = TripStrings.travel_option_label_4;
        break;
      case 5:
        resId = TripStrings.travel_option_label_5;
        break;
      case 6:
        resId = TripStrings.travel_option_label_6;
        break;
      case 7:
        resId = TripStrings.travel_option_label_7;
        break;
      default:
        return null;
    }
    return context.getString(resId);
  }

  /**
   * routeOrigin must be non-null, because its bitField0 is read directly. The result is null
   * without the 0x400 bit or when no option has a known RouteType. Otherwise it is the first such
   * option's label, which can itself be null.
   */
  public static String getRestrictionSummary(
      Context context, RouteOrigin routeOrigin) {
    boolean hasRouteOptions = (routeOrigin.bitField0 & 0x400) != 0;
    if (!hasRouteOptions) return null;
    RouteOptions3 routeOptions3 = routeOrigin.routeOptions;
    if (routeOptions3 == null) routeOptions3 = RouteOptions3.DEFAULT_INSTANCE;
    Iterator it = routeOptions3.travelOptions.iterator();
    while (it.hasNext()) {
      TravelOption travelOption = (TravelOption) it.next();
      RouteType forNumber =
          RouteType.forNumber(travelOption.travelWeight);
      if (forNumber == null) forNumber = RouteType.UNKNOWN_TYPE;
      if (forNumber != RouteType.UNKNOWN_TYPE) return getTravelOptionLabel(context, travelOption);
    }
    return null;
  }

  /**
   * Ordinals 1, 2 and 3 map to the three delay strings, and any other ordinal returns null.
   * buildFeatureSummary only calls this with DELAY_HEAVY.
   */
  private static String getDelayLabel(Context context, DelaySeverity delaySeverity) {
    int resId;
    int ordinal = delaySeverity.ordinal();
    if (ordinal != 1) {
      if (ordinal != 2) {
        if (ordinal != 3) return null;
        resId = TripStrings.delay_label_3;
      } else {
        resId = TripStrings.delay_label_2;
      }
    } else {
      resId = TripStrings.delay_label_1;
    }
    return context.getString(resId);
  }

  /**
   * A null origin or one without legs adds nothing. Each leg's strings are merged into the
   * caller's set.
   */
  private static void addIconUrls(RouteOrigin routeOrigin, final Set<String> set) {
    if (routeOrigin == null || routeOrigin.legs.size() <= 0) return;
    for (AudioOutput audioOutput : routeOrigin.legs) {
      set.addAll(IncidentIcons.calloutTexts(audioOutput));
    }
  }
}
