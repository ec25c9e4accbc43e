/*
 * Builds RouteRequest protos from an ExperimentConfig, a locale and facts about the device.
 * buildDeviceInfo fills the attributions and origin, then a RouteOptions with fixed flags, flags
 * taken from the OpenGL ES version, the traffic choice, a region label, locale-based preferences
 * and the device name. The static buildDeviceInfoWithAttributions sets only per-key attributions,
 * the origin and the preferences. The GL ES version is read once through ActivityManager and kept
 * in a static field that all instances share.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;

import com.google.android.libraries.navigation.internal.aak.Absent;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aak.StringUtil;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.styling.TileOptions2;
import com.google.android.libraries.navigation.internal.style.ProtoData;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages6.ExperimentAttribution;
import com.google.android.libraries.navigation.internal.messages6.RouteOptions;
import com.google.android.libraries.navigation.internal.messages6.RouteRequest;
import com.google.android.libraries.navigation.internal.aig.DataProvider;
import com.google.android.libraries.navigation.internal.hp.Environment;
import com.google.android.libraries.navigation.internal.ns.RegionInfo;

import java.util.Locale;

/** Builds {@link RouteRequest}s. */
public final class DeviceInfoRequestBuilder {
  private final Context context;
  /**
   * configProvider supplies the DeviceInfoProvider whose getOptions yields the preferences, and
   * settingsProvider supplies the optional region used for the label.
   */
  private final DataProvider<DeviceInfoProvider> configProvider;
  private final DataProvider<Optional<RegionInfo>> settingsProvider;

  public DeviceInfoRequestBuilder(
          Context context,
          DataProvider<DeviceInfoProvider> configProvider,
          DataProvider<Optional<RegionInfo>> settingsProvider) {
    this.context = context;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  /** Cached {@code reqGlEsVersion} of the device. */
  private static Optional<Integer> glEsVersion = (Optional<Integer>) (Optional) Absent.INSTANCE;

  /**
   * The first call reads reqGlEsVersion from ActivityManager's device configuration and stores it.
   * Later calls return the stored value and do not use their context.
   */
  private static int getGlEsVersion(Context context) {
    if (glEsVersion.isPresent()) {
      return glEsVersion.get();
    }
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    ConfigurationInfo config = activityManager.getDeviceConfigurationInfo();
    Optional<Integer> version = Optional.of(config.reqGlEsVersion);
    glEsVersion = version;
    return version.get();
  }

  /**
   * Builds one ExperimentAttribution per key, in list order. An empty key list gives an empty
   * list.
   */
  private static ImmutableList<ExperimentAttribution> toAttributionProtos(
      ExperimentConfig experimentConfig, ImmutableList<ExperimentAttribution.Key> keys) {
    ImmutableListBuilder builder = new ImmutableList.Builder<ExperimentAttribution>();
    for (ExperimentAttribution.Key key : keys) {
      builder.add(toAttributionProto(experimentConfig, key));
    }
    return (ImmutableList<ExperimentAttribution>) builder.build();
  }

  /**
   * Copies options through a fresh builder and adds localeTag as a keyword. A null tag returns the
   * same object without copying.
   */
  private static TileOptions2 withLocaleTag(TileOptions2 options, String localeTag) {

    if (localeTag == null) {
      return options;
    }

    return (TileOptions2) ((TileOptions2.Builder) ((ProtoMessage.Builder) options
            .dynamicMethod(ProtoMessage.Method.NEW_BUILDER, null))
            .mergeFrom(options))
        .addKeyword(localeTag)
        .build();
  }

  /**
   * Builds a {@link RouteRequest} carrying the device's graphics capabilities, region and options
   * for the given {@link ExperimentConfig} and {@link java.util.Locale}.
   */
  RouteRequest buildDeviceInfo(
      ExperimentConfig experimentConfig, Locale userLocale, boolean useTraffic) {

    RouteRequest.Builder builder = (RouteRequest.Builder) RouteRequest.DEFAULT_INSTANCE.newBuilder();
    // Attributions here come from the config's getRequestId, not from the per-key lookups that
    // buildDeviceInfoWithAttributions uses.
    builder.addAllAttributions(experimentConfig.getRequestId());
    ProtoData origin = experimentConfig.getOrigin();
    // Writes go straight into builder.instance, so each one, here and for every field below, comes
    // after this isMutable check and copyOnWrite.
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    RouteRequest request = (RouteRequest) builder.instance;
    // getClass throws NullPointerException on a null origin, so a missing origin fails here
    // instead of being stored. The same call guards label, preferences, device and the built
    // options below.
    origin.getClass();
    request.bitField |= 4;
    request.origin = origin;

    // region stays null when Environment.isEnabled is false. It becomes empty when no RegionInfo
    // is present, and otherwise it is regionInfo.value.
    String region = null;
    boolean enabled = Environment.isEnabled(context);
    String label = "";
    if (enabled) {
      RegionInfo regionInfo = this.settingsProvider.get().orNull();
      if (regionInfo == null) {
        region = "";
      } else {
        region = regionInfo.value;
      }
    }

    ProtoMessage.Builder optionsBuilder =
        (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.newBuilder();
    if (!optionsBuilder.instance.isMutable()) {
      optionsBuilder.copyOnWrite();
    }
    RouteOptions options = (RouteOptions) optionsBuilder.instance;
    // avoidTolls, optimizeRoute and alternatives are fixed at true, true and false, whatever the
    // inputs.
    options.bitField |= 1;
    options.avoidTolls = true;

    // A reqGlEsVersion of 0x00020000 has major version 2, so avoidHighways is true. avoidFerries,
    // set from the GL ES 3 check, is false.
    boolean glEs2 = supportsGlEs2(context);
    if (!optionsBuilder.instance.isMutable()) {
      optionsBuilder.copyOnWrite();
    }
    options = (RouteOptions) optionsBuilder.instance;
    options.bitField |= 2;
    options.avoidHighways = glEs2;

    boolean glEs3 = supportsGlEs3(context);
    if (!optionsBuilder.instance.isMutable()) {
      optionsBuilder.copyOnWrite();
    }
    options = (RouteOptions) optionsBuilder.instance;
    options.bitField |= 4;
    options.avoidFerries = glEs3;

    if (!optionsBuilder.instance.isMutable()) {
      optionsBuilder.copyOnWrite();
    }
    options = (RouteOptions) optionsBuilder.instance;
    options.bitField |= 8;
    options.useTraffic = useTraffic;

    if (!optionsBuilder.instance.isMutable()) {
      optionsBuilder.copyOnWrite();
    }
    options = (RouteOptions) optionsBuilder.instance;
    options.bitField |= 0x10;
    options.optimizeRoute = true;

    // label keeps its empty default unless region is non-null and non-empty, so label is never
    // null at its getClass check.
    if (!StringUtil.isNullOrEmpty(region)) {
      label = region;
    }
    if (!optionsBuilder.instance.isMutable()) {
      optionsBuilder.copyOnWrite();
    }
    options = (RouteOptions) optionsBuilder.instance;
    label.getClass();
    options.bitField |= 0x40;
    options.label = label;

    if (!optionsBuilder.instance.isMutable()) {
      optionsBuilder.copyOnWrite();
    }
    options = (RouteOptions) optionsBuilder.instance;
    options.bitField |= 0x80;
    options.alternatives = false;

    // Preferences come from the DeviceInfoProvider for the config's locale tag and the user's
    // locale.
    TileOptions2 preferences =
        this.configProvider.get().getOptions(experimentConfig.getLocaleTag(), userLocale);
    if (!optionsBuilder.instance.isMutable()) {
      optionsBuilder.copyOnWrite();
    }
    options = (RouteOptions) optionsBuilder.instance;
    preferences.getClass();
    options.preferences = preferences;
    options.bitField |= 0x20;

    // Build.DEVICE is the platform's device name string.
    String device = Build.DEVICE;
    if (!optionsBuilder.instance.isMutable()) {
      optionsBuilder.copyOnWrite();
    }
    options = (RouteOptions) optionsBuilder.instance;
    device.getClass();
    options.bitField |= 0x200;
    options.tag = device;

    // The options are built and stored on the request, with bit 1 set, before the request itself
    // is built.
    RouteOptions builtOptions = (RouteOptions) optionsBuilder.build();
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    RouteRequest requestWithOptions = (RouteRequest) builder.instance;
    builtOptions.getClass();
    requestWithOptions.options = builtOptions;
    requestWithOptions.bitField |= 1;

    return (RouteRequest) builder.build();
  }

  /**
   * Static, so no instance is needed. Attributions are looked up per key in the config.
   * Preferences go through withLocaleTag with a null tag, so they stay as getOptions returned
   * them, and no other option field is set.
   */
  static RouteRequest buildDeviceInfoWithAttributions(
      String tag,
      ExperimentConfig experimentConfig,
      Locale userLocale,
      DeviceInfoProvider deviceInfoProvider,
      ImmutableList<ExperimentAttribution.Key> attributions) {

    ProtoMessage.Builder builder =
        ((RouteRequest.Builder) RouteRequest.DEFAULT_INSTANCE.newBuilder())
            .addAllAttributions(toAttributionProtos(experimentConfig, attributions));
    ProtoData origin = experimentConfig.getOrigin();
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    RouteRequest request = (RouteRequest) builder.instance;
    origin.getClass();
    request.bitField |= 4;
    request.origin = origin;

    ProtoMessage.Builder optionsBuilder =
        (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.newBuilder();
    TileOptions2 preferences =
        withLocaleTag(
            deviceInfoProvider.getOptions(experimentConfig.getLocaleTag(), userLocale), null);
    if (!optionsBuilder.instance.isMutable()) {
      optionsBuilder.copyOnWrite();
    }
    RouteOptions options = (RouteOptions) optionsBuilder.instance;
    preferences.getClass();
    options.preferences = preferences;
    options.bitField |= 0x20;

    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    RouteRequest requestWithOptions = (RouteRequest) builder.instance;
    RouteOptions builtOptions = (RouteOptions) optionsBuilder.build();
    builtOptions.getClass();
    requestWithOptions.options = builtOptions;
    requestWithOptions.bitField |= 1;
    return (RouteRequest) builder.build();
  }

  /**
   * The key number is always set. The attribution id and its bit 2 are added only when the config
   * holds an id for this key, so an absent id leaves that field unset.
   */
  private static ExperimentAttribution toAttributionProto(
      ExperimentConfig experimentConfig, ExperimentAttribution.Key key) {
    ProtoMessage.Builder builder =
        (ExperimentAttribution.Builder) ExperimentAttribution.DEFAULT_INSTANCE.newBuilder();
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    ExperimentAttribution attribution = (ExperimentAttribution) builder.instance;
    attribution.key = key.number;
    attribution.bitField |= 1;

    Optional<Long> attributionId = experimentConfig.getAttributionId(key);
    if (attributionId.isPresent()) {
      long id = attributionId.get().longValue();
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      ExperimentAttribution withId = (ExperimentAttribution) builder.instance;
      withId.bitField |= 2;
      withId.attributionId = id;
    }

    return (ExperimentAttribution) builder.build();
  }

  /**
   * reqGlEsVersion holds the major version in its upper 16 bits and the minor in the lower 16, so
   * shifting right by 16 leaves the major. For example, 0x00030002 gives 3.
   */
  private static boolean supportsGlEs2(Context context) {
    int major = getGlEsVersion(context) >> 16;
    return major >= 2;
  }

  /**
   * Uses the same shift as supportsGlEs2, so a major version of 3 or more makes both checks true.
   */
  private static boolean supportsGlEs3(Context context) {
    int major = getGlEsVersion(context) >> 16;
    return major >= 3;
  }
}
