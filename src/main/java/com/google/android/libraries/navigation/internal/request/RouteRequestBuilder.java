/*
 * Extends the base request builder with navigation settings that are kept in a long-lived settings
 * builder and attached to the request on each build. Setters write flags, traffic settings and
 * location estimates straight into that stored builder, while the ids, toggle filter and battery
 * provider are applied only at build time. At build time the stored settings are built and used to
 * seed a new builder, which is passed to the overridable populate hook. That hook adds the ids,
 * device profile and memory info, subclasses add more, and the result becomes the request's
 * vehicle info.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.navstate.Geo;
import com.google.android.libraries.navigation.internal.navstate.Route;
import com.google.android.libraries.navigation.internal.keys.KeyConverter;
import com.google.android.libraries.navigation.internal.keys.TrackedKey;
import com.google.android.libraries.navigation.internal.logging.Toggles;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.actions.DeviceProfile;
import com.google.android.libraries.navigation.internal.settings.Estimates;
import com.google.android.libraries.navigation.internal.actions.NavSettings;
import com.google.android.libraries.navigation.internal.actions.ProjectionEvent;
import com.google.android.libraries.navigation.internal.actions.TimingSettings;
import com.google.android.libraries.navigation.internal.telemetry3.BatteryStatus;
import com.google.android.libraries.navigation.internal.telemetry3.TokenCodec;
import com.google.android.libraries.navigation.internal.telemetry3.TrackedItem;

import java.util.List;
import java.util.Objects;

/**
 * A routing request builder that also fills in the navigation settings.
 *
 * <p>This code is thread-safe.
 */
public class RouteRequestBuilder extends HawaiiYawHandler {
  private static final int[] EMPTY_IDS = new int[0];

  private final BatteryStatus provider;
  /**
   * Holds the settings that persist across builds; the populate hook receives a separate builder
   * seeded from a built snapshot of this one.
   */
  private final NavSettings.NavSettingsBuilder builder;

  /**
   * Starts as a shared empty array, so a builder that is given no ids adds no values.
   */
  private int[] ids = EMPTY_IDS;
  private Toggles.ToggleSettings filter = null;

  public RouteRequestBuilder(long endTime, BatteryStatus provider) {
    this(endTime, endTime, provider);
  }

  /**
   * Uses the shared BatteryStatus instance as the source of memory info.
   */
  public RouteRequestBuilder(long endTime) {
    this(endTime, endTime, BatteryStatus.instance);
  }

  private RouteRequestBuilder(long startTime, long endTime, BatteryStatus provider) {
    super(startTime, endTime);
    this.builder = NavSettings.DEFAULT_INSTANCE.createBuilder();
    this.provider = provider;
  }

  public final synchronized RouteRequestBuilder setFilter(Toggles.ToggleSettings filter) {
    this.filter = filter;
    return this;
  }

  public final synchronized RouteRequestBuilder setValue(int count) {
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    NavSettings settings = (NavSettings) builder.instance;
    settings.bitField0 |= 4;
    settings.flags = count;

    return this;
  }

  public final synchronized int getCount() {
    return ((NavSettings) builder.instance).flags;
  }

  /**
   * True once setValue has run, since in this class only setValue sets bit 4, which it does along
   * with the count.
   */
  public final synchronized boolean hasCount() {
    return (((NavSettings) builder.instance).bitField0 & 4) != 0;
  }

  public final synchronized RouteRequestBuilder setOptions(ProjectionEvent desc) {
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    NavSettings settings = (NavSettings) builder.instance;
    Objects.requireNonNull(desc);
    settings.trafficSettings = desc;
    settings.bitField0 |= 0x100;

    return this;
  }

  /**
   * Replaces any earlier estimates with one estimate per given location, in list order. A field is
   * set only when its source is present and converts to a non-null value, so a location with
   * nothing usable still adds an empty estimate.
   */
  protected final synchronized void applyLocations(List<TrackedItem> locations) {
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    ((NavSettings) builder.instance).items = ProtoMessage.emptyProtobufList();
    for (TrackedItem location : locations) {
      Estimates.Estimate.Builder locationBuilder =
          Estimates.Estimate.DEFAULT_INSTANCE.createBuilder();
      TrackedKey key = location.getKey();
      if (key != null) {
        Route.Segment2 origin = KeyConverter.toSegment(key.value);

        if (origin != null) {
          if (!locationBuilder.instance.isMutable()) {
            locationBuilder.copyOnWrite();
          }
          Estimates.Estimate estimate = (Estimates.Estimate) locationBuilder.instance;
          estimate.origin = origin;
          estimate.bitField0 |= 1;
        }
      }
      if (location.getName() != null) {
        Route.Segment2 target = KeyConverter.toSegment(location.getName());
        if (target != null) {
          if (!locationBuilder.instance.isMutable()) {
            locationBuilder.copyOnWrite();
          }
          Estimates.Estimate estimate = (Estimates.Estimate) locationBuilder.instance;
          estimate.target = target;
          estimate.bitField0 |= 2;
        }
      }
      if (location.getLabel() != null) {
        Geo.Waypoint2 current = TokenCodec.encode(location.getLabel());

        if (current != null) {
          if (!locationBuilder.instance.isMutable()) {
            locationBuilder.copyOnWrite();
          }
          Estimates.Estimate estimate = (Estimates.Estimate) locationBuilder.instance;
          estimate.current = current;
          estimate.bitField0 |= 4;
        }
      }

      builder.addItem(locationBuilder);
    }
  }

  /**
   * Not synchronized itself; the lock is taken inside applyLocations.
   */
  public void setLocations(List<TrackedItem> locations) {
    applyLocations(locations);
  }

  /**
   * The array is kept as given, not copied, so later changes to it by the caller appear in later
   * builds.
   */
  public final synchronized RouteRequestBuilder setIds(int[] ids) {
    this.ids = ids;

    return this;
  }

  /**
   * Snapshots the stored settings and runs the hook on a new builder seeded from that snapshot, so
   * each build starts from the current stored state.
   */
  private final synchronized NavSettings buildRequest() {

    NavSettings navSettings = builder.build();
    NavSettings.NavSettingsBuilder b = NavSettings.DEFAULT_INSTANCE.createBuilder(navSettings);
    populate(b);
    return b.build();
  }

  synchronized void populate(NavSettings.NavSettingsBuilder navSettingsBuilder) {
    // The value list is reset before the ids are added so that repeated calls do not duplicate
    // them: for ids {3, 7}, the list is exactly 3, 7.
    if (!navSettingsBuilder.instance.isMutable()) {
      navSettingsBuilder.copyOnWrite();
    }
    ((NavSettings) navSettingsBuilder.instance).values = ProtoMessage.emptyIntList();
    for (int val : ids) {
      navSettingsBuilder.addValue(val);
    }
    // Any device profile already in the settings is kept and extended; when none is set, the empty
    // default is used.
    DeviceProfile leadingSettings = ((NavSettings) navSettingsBuilder.instance).leadingSettings;
    if (leadingSettings == null) {
      leadingSettings = DeviceProfile.DEFAULT_INSTANCE;
    }
    DeviceProfile.Builder deviceSettingsBuilder =
        (DeviceProfile.Builder)
            ((ProtoMessage.Builder)
                    leadingSettings.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, null))
                .mergeFrom(leadingSettings);
    Toggles.ToggleSettings filter = this.filter;
    if (filter != null) {
      Toggles.ToggleSettings filterPrefs = Checks.checkNotNull(filter);
      if (!deviceSettingsBuilder.instance.isMutable()) {
        deviceSettingsBuilder.copyOnWrite();
      }
      DeviceProfile profile = (DeviceProfile) deviceSettingsBuilder.instance;
      profile.gpu = filterPrefs;
      profile.bitField0 |= 0x800;
    }
    // Memory info is requested from the provider afresh on every build, and a null result fails
    // with an exception.
    TimingSettings message = provider.buildMemoryInfo();
    if (!deviceSettingsBuilder.instance.isMutable()) {
      deviceSettingsBuilder.copyOnWrite();
    }
    DeviceProfile profile = (DeviceProfile) deviceSettingsBuilder.instance;
    Objects.requireNonNull(message);
    profile.memory = message;
    profile.bitField0 |= 0x80;
    if (!navSettingsBuilder.instance.isMutable()) {
      navSettingsBuilder.copyOnWrite();
    }
    NavSettings settings = (NavSettings) navSettingsBuilder.instance;
    settings.leadingSettings = deviceSettingsBuilder.build();
    settings.bitField0 |= 0x20;
  }

  @Override
  synchronized void populate(RouteRequest.Builder builder) {
    // The base populate runs first, so the timestamp, origin and other base fields are already set
    // when the vehicle info and its bit 0x80 are attached.
    super.populate(builder);
    NavSettings vehicleInfo = buildRequest();
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    RouteRequest request = (RouteRequest) builder.instance;
    request.vehicleInfo = vehicleInfo;
    request.bitField0 |= 0x80;
  }
}
