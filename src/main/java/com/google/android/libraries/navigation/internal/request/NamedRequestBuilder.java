/*
 * Adds to each built route request a client event made from the surface value and name given at
 * construction, stored as the request's traffic info. Both values are checked for null in the
 * constructor, so a build never meets a missing one.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.messages6.ClientEvent;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;

/**
 * A request builder that adds a typed, named client event.
 *
 * <p>This code is thread-safe.
 */
public final class NamedRequestBuilder extends HawaiiYawHandler {
  private final ClientEvent.Surface descriptor;
  private final String name;

  public NamedRequestBuilder(ClientEvent.Surface descriptor, String name, Clock clock) {
    super(clock.now());
    Checks.checkNotNull(descriptor);
    Checks.checkNotNull(name);
    this.descriptor = descriptor;
    this.name = name;
  }

  @Override
  final synchronized void populate(RouteRequest.Builder builder) {
    super.populate(builder);
    // A new event builder is made on each call, so requests from separate builds do not share one
    // builder.
    ClientEvent.Builder searchDescription = ClientEvent.DEFAULT_INSTANCE.createBuilder();
    if (!searchDescription.instance.isMutable()) {
      searchDescription.copyOnWrite();
    }
    ClientEvent event = (ClientEvent) searchDescription.instance;
    event.type = descriptor.value;
    event.bitField0 |= 1;
    if (!searchDescription.instance.isMutable()) {
      searchDescription.copyOnWrite();
    }
    event = (ClientEvent) searchDescription.instance;
    event.bitField0 |= 2;
    event.name = name;

    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    RouteRequest request = (RouteRequest) builder.instance;
    // Written after the base populate, this sets the traffic info field together with its presence
    // bit 0x100.
    request.trafficInfo = searchDescription.build();
    request.bitField0 |= 0x100;
  }
}
