/*
 * Builds a route request whose navigation settings carry lane settings read from a shared source,
 * and whose origin message carries a fixed status value. The source's density and selected value
 * are read together under the source's own lock, so both come from one state of that object. That
 * lock is taken while this builder's own lock is already held.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.mapstyle.VisualElementIds;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.actions.NavSettings;
import com.google.android.libraries.navigation.internal.actions.Summary;
import com.google.android.libraries.navigation.internal.telemetry3.ClientEventFactory;
import com.google.android.libraries.navigation.internal.state.DensityUtils;

/**
 * A routing request builder that fills the lane settings from a shared source.
 *
 * <p>This code is thread-safe; the source is read while holding its lock.
 */
public final class LocationRequestBuilder extends RouteRequestBuilder {
  private final DensityUtils sourceHolder;

  public LocationRequestBuilder(DensityUtils sourceHolder, Clock clock) {
    super(clock.now());
    this.sourceHolder = sourceHolder;
  }

  @Override
  final synchronized void populate(NavSettings.NavSettingsBuilder navSettingsBuilder) {
    super.populate(navSettingsBuilder);
    Summary.Builder lane = Summary.DEFAULT_INSTANCE.createBuilder();
    SerializableIdentifiable selected;
    // Holding the source lock across both reads keeps the kind and the selected value consistent
    // with each other.
    synchronized (sourceHolder) {
      // A null density fails here, so the source must have a density set before any build.
      int kind = Checks.checkNotNull(sourceHolder.getDensity()).intValue();
      if (!lane.instance.isMutable()) {
        lane.copyOnWrite();
      }
      Summary summary = (Summary) lane.instance;
      summary.bitField0 |= 1;
      summary.kind = kind;
      selected = this.sourceHolder.getSelected();
    }
    // The entry is built after the lock is released; with no selection, the lane settings hold
    // only the kind.
    if (selected != null) {
      lane.addEntries(ClientEventFactory.buildFromIdentifiable(selected));
    }
    if (!navSettingsBuilder.instance.isMutable()) {
      navSettingsBuilder.copyOnWrite();
    }
    NavSettings settings = (NavSettings) navSettingsBuilder.instance;
    settings.laneSettings = lane.build();
    settings.bitField0 |= 0x10000;
  }

  @Override
  final synchronized void populate(RouteRequest.Builder routeRequestBuilder) {
    super.populate(routeRequestBuilder);
    // Same pattern as the base origin: the stored message, or an empty one, gets the status field
    // and replaces whatever origin was set before.
    ParkingSessionDetails.ParkingSessionDetailsBuilder builder = getMessageBuilder();
    int status = VisualElementIds.groupBigE.value;
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    ParkingSessionDetails details = (ParkingSessionDetails) builder.instance;
    details.bitField0 |= 0x40;
    details.status = status;
    ParkingSessionDetails streetViewPanoDetails = builder.build();
    if (!routeRequestBuilder.instance.isMutable()) {
      routeRequestBuilder.copyOnWrite();
    }
    RouteRequest request = (RouteRequest) routeRequestBuilder.instance;
    request.origin = streetViewPanoDetails;
    request.bitField0 |= 4;
  }
}
