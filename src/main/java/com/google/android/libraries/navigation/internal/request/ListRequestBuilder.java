/*
 * Builds a route request whose navigation settings list one converted mode entry per item, and
 * whose origin message carries a fixed status value. Both populate methods first run the parent
 * versions. The settings hook is called on the new builder that the parent seeds from its stored
 * settings during each build.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.entities.Item;
import com.google.android.libraries.navigation.internal.mapstyle.VisualElementIds;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.actions.ModeList;
import com.google.android.libraries.navigation.internal.actions.NavSettings;

/**
 * A routing request builder that adds an entry for each of its items to the mode settings.
 *
 * <p>This code is thread-safe.
 */
public final class ListRequestBuilder extends RouteRequestBuilder {
  private final ImmutableSet<Item> items;
  /**
   * Static, so a single converter is shared by every instance.
   */
  private static final DefaultRequestBuilder converter =
      new DefaultRequestBuilder();

  public ListRequestBuilder(ImmutableSet<Item> entities, Clock clock) {
    super(clock.now());
    this.items = entities;
  }

  /** Adds a converted entry for each item to the mode settings. */
  @Override
  final synchronized void populate(NavSettings.NavSettingsBuilder navSettingsBuilder) {
    super.populate(navSettingsBuilder);
    // Any mode list already present is extended rather than replaced; when none is set, the empty
    // default is used as the start.
    ModeList modeList = ((NavSettings) navSettingsBuilder.instance).modeSettings;
    if (modeList == null) {
        modeList = ModeList.DEFAULT_INSTANCE;
    }
    ModeList.Builder modeListBuilder =
        (ModeList.Builder)
            ((ProtoMessage.Builder) modeList.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, null))
                .mergeFrom(modeList);

    // Entries follow the set's iteration order; an empty set leaves the mode list's entries
    // unchanged, but the list is still marked present with bit 0x80000000.
    for (Item location : items) {
      modeListBuilder.addMode(converter.convert(location));
    }

    ModeList modeSettings = modeListBuilder.build();
    if (!navSettingsBuilder.instance.isMutable()) {
      navSettingsBuilder.copyOnWrite();
    }
    NavSettings settings = (NavSettings) navSettingsBuilder.instance;
    settings.modeSettings = modeSettings;
    settings.bitField0 |= 0x80000000;
  }

  @Override
  final synchronized void populate(RouteRequest.Builder routeRequestBuilder) {
    super.populate(routeRequestBuilder);
    // Starts from the stored message, or an empty one, so the origin written by the base populate
    // is replaced by that same message plus the status field and bit 0x40.
    ParkingSessionDetails.ParkingSessionDetailsBuilder builder = getMessageBuilder();
    int status = VisualElementIds.groupBigD.value;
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
