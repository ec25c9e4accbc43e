/*
 * Collects the twenty fields of a route callout through chained setters and turns them into an
 * AutoCallout in build. Required reference fields reject null when set. The ten primitive fields
 * have no null to test, so each setter ORs its own bit into initializedFlags to record that it
 * ran. build checks that all ten bits are present and every required reference is non-null;
 * otherwise it throws an IllegalStateException that names each missing property. Setters may be
 * called in any order and more than once, and the last value wins.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.guidance2.WaypointMatchResult;
import com.google.android.libraries.navigation.internal.pi.Style;

final class CalloutBuilder extends CalloutBuilderBase {
  private AlternatesDisplayMode displayMode;
  private Style textStyle;
  /**
   * Optional field, set without a null check; build passes it to AutoCallout even if it was never
   * set.
   */
  private Style subtitleStyle;
  private Style backgroundStyle;
  private boolean useLightIcon;
  private LocationInfo2 spacer;
  private LocationInfo2 shortSpacer;
  private DurationLabel calloutInfo;
  private TimeOrDistance calloutInfoFormat;
  private boolean isSelectedRouteCallout;
  private boolean isSatelliteEnabled;
  private int timeInSeconds;
  private int distanceInMeters;
  private boolean isNightEnabled;
  private boolean useRelativeUnits;
  private boolean isNavigating;
  private boolean isCarProjectedOrEmbeddedMap;
  private boolean isOfflineRoute;
  /**
   * Optional and nullable like label below; build does not require either of them.
   */
  private WaypointMatchResult.TemperatureInfo visibility;
  private String label;
  /**
   * Bitmask of which primitive setters have run: 1 selected route, 2 satellite, 4 time, 8
   * distance, 16 night, 32 relative units, 64 navigating, 128 car projected or embedded, 256
   * offline, 512 light icon. All ten together sum to 1023.
   */
  private short initializedFlags;

  CalloutBuilder() {}

  @Override
  public final CalloutBuilderBase setBackgroundStyle(Style backgroundStyle) {
    // Rejecting null here means that, in build, a null required field can only mean its setter was
    // never called.
    if (backgroundStyle == null) {
      throw new NullPointerException("Null backgroundStyle");
    }
    this.backgroundStyle = backgroundStyle;
    return this;
  }

  @Override
  public final CalloutBuilderBase setNavigating(boolean isNavigating) {
    this.isNavigating = isNavigating;
    // Passing false still marks the field as set, because build looks only at the bit and not at
    // the value.
    initializedFlags = (short) (initializedFlags | 64);
    return this;
  }

  @Override
  public final CalloutBuilderBase setNightEnabled(boolean isNightEnabled) {
    this.isNightEnabled = isNightEnabled;
    initializedFlags = (short) (initializedFlags | 16);
    return this;
  }

  @Override
  public final CalloutBuilderBase setOfflineRoute(boolean isOfflineRoute) {
    this.isOfflineRoute = isOfflineRoute;
    initializedFlags = (short) (initializedFlags | 256);
    return this;
  }

  @Override
  public final CalloutBuilderBase setSatelliteEnabled(boolean isSatelliteEnabled) {
    this.isSatelliteEnabled = isSatelliteEnabled;
    initializedFlags = (short) (initializedFlags | 2);
    return this;
  }

  @Override
  public final CalloutBuilderBase setSelectedRouteCallout(boolean isSelectedRouteCallout) {
    this.isSelectedRouteCallout = isSelectedRouteCallout;
    initializedFlags = (short) (initializedFlags | 1);
    return this;
  }

  @Override
  public final CalloutBuilderBase setUseLightIcon(boolean useLightIcon) {
    this.useLightIcon = useLightIcon;
    // The compound OR assignment narrows back to short implicitly, which matches the explicit
    // casts in the other setters; 512 is the highest of the ten bits.
    initializedFlags |= (short) 512;
    return this;
  }

  @Override
  public final CalloutBuilderBase setUseRelativeUnits(boolean useRelativeUnits) {
    this.useRelativeUnits = useRelativeUnits;
    initializedFlags = (short) (initializedFlags | 32);
    return this;
  }

  @Override
  public final CalloutBuilderBase setCalloutInfo(DurationLabel calloutInfo) {
    if (calloutInfo == null) {
      throw new NullPointerException("Null calloutInfo");
    }
    this.calloutInfo = calloutInfo;
    return this;
  }

  @Override
  public final CalloutBuilderBase setSpacer(LocationInfo2 spacer) {
    if (spacer == null) {
      throw new NullPointerException("Null spacer");
    }
    this.spacer = spacer;
    return this;
  }

  @Override
  public final CalloutBuilderBase setTextStyle(Style textStyle) {
    if (textStyle == null) {
      throw new NullPointerException("Null textStyle");
    }
    this.textStyle = textStyle;
    return this;
  }

  @Override
  public final CalloutBuilderBase setCalloutInfoFormat(TimeOrDistance calloutInfoFormat) {
    if (calloutInfoFormat == null) {
      throw new NullPointerException("Null calloutInfoFormat");
    }
    this.calloutInfoFormat = calloutInfoFormat;
    return this;
  }

  @Override
  public final CalloutBuilderBase setSubtitleStyle(Style subtitleStyle) {
    this.subtitleStyle = subtitleStyle;
    return this;
  }

  @Override
  public final CalloutBuilderBase setTimeInSeconds(int timeInSeconds) {
    this.timeInSeconds = timeInSeconds;
    initializedFlags = (short) (initializedFlags | 4);
    return this;
  }

  @Override
  public final CalloutBuilderBase setDisplayMode(AlternatesDisplayMode displayMode) {
    if (displayMode == null) {
      throw new NullPointerException("Null displayMode");
    }
    this.displayMode = displayMode;
    return this;
  }

  @Override
  public final CalloutBuilderBase setDistanceInMeters(int distanceInMeters) {
    this.distanceInMeters = distanceInMeters;
    initializedFlags = (short) (initializedFlags | 8);
    return this;
  }

  @Override
  public final CalloutBuilderBase setCarProjectedOrEmbeddedMap(boolean isCarProjectedOrEmbeddedMap) {
    this.isCarProjectedOrEmbeddedMap = isCarProjectedOrEmbeddedMap;
    initializedFlags = (short) (initializedFlags | 128);
    return this;
  }

  @Override
  public final CalloutBuilderBase setLabel(String label) {
    this.label = label;
    return this;
  }

  @Override
  public final CalloutBuilderBase setShortSpacer(LocationInfo2 shortSpacer) {
    if (shortSpacer == null) {
      throw new NullPointerException("Null shortSpacer");
    }
    this.shortSpacer = shortSpacer;
    return this;
  }

  @Override
  public final CalloutBuilderBase setVisibility(WaypointMatchResult.TemperatureInfo visibility) {
    this.visibility = visibility;
    return this;
  }

  @Override
  public final Callout build() {
    // 1023 means every bit from 1 through 512 is set. Example: if every setter except
    // setUseLightIcon ran, the mask is 511, this test fails, and the exception below reads
    // "Missing required properties: useLightIcon".
    if (initializedFlags == 1023
        && displayMode != null
        && calloutInfo != null
        && calloutInfoFormat != null
        && backgroundStyle != null
        && textStyle != null
        && spacer != null
        && shortSpacer != null) {
      // The argument order must match the AutoCallout constructor's parameters; subtitleStyle,
      // label and visibility may be null here.
      return new AutoCallout(
          displayMode,
          calloutInfo,
          calloutInfoFormat,
          isSelectedRouteCallout,
          isSatelliteEnabled,
          timeInSeconds,
          distanceInMeters,
          isNightEnabled,
          useRelativeUnits,
          isNavigating,
          isCarProjectedOrEmbeddedMap,
          isOfflineRoute,
          visibility,
          label,
          backgroundStyle,
          textStyle,
          subtitleStyle,
          useLightIcon,
          spacer,
          shortSpacer);
    }
    // Reached only when something is missing. Each check appends a space and the property name, so
    // several gaps produce one message that lists them all in constructor order.
    StringBuilder sb = new StringBuilder();
    if (displayMode == null) {
      sb.append(" displayMode");
    }
    if (calloutInfo == null) {
      sb.append(" calloutInfo");
    }
    if (calloutInfoFormat == null) {
      sb.append(" calloutInfoFormat");
    }
    if ((initializedFlags & 1) == 0) {
      sb.append(" isSelectedRouteCallout");
    }
    if ((initializedFlags & 2) == 0) {
      sb.append(" isSatelliteEnabled");
    }
    if ((initializedFlags & 4) == 0) {
      sb.append(" timeInSeconds");
    }
    if ((initializedFlags & 8) == 0) {
      sb.append(" distanceInMeters");
    }
    if ((initializedFlags & 16) == 0) {
      sb.append(" isNightEnabled");
    }
    if ((initializedFlags & 32) == 0) {
      sb.append(" useRelativeUnits");
    }
    if ((initializedFlags & 64) == 0) {
      sb.append(" isNavigating");
    }
    if ((initializedFlags & 128) == 0) {
      sb.append(" isCarProjectedOrEmbeddedMap");
    }
    if ((initializedFlags & 256) == 0) {
      sb.append(" isOfflineRoute");
    }
    if (backgroundStyle == null) {
      sb.append(" backgroundStyle");
    }
    if (textStyle == null) {
      sb.append(" textStyle");
    }
    if ((initializedFlags & 512) == 0) {
      sb.append(" useLightIcon");
    }
    if (spacer == null) {
      sb.append(" spacer");
    }
    if (shortSpacer == null) {
      sb.append(" shortSpacer");
    }
    throw new IllegalStateException("Missing required properties:" + String.valueOf(sb));
  }
}
