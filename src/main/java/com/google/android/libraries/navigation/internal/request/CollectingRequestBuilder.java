/*
 * Builds a route request by running the base population and then setting the request's item list.
 * The list comes from the listeners field, which the constructor always sets to an empty list. The
 * subclass's getCollectedItems result is then merged in on every build.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.settings2.Models;
import com.google.android.libraries.navigation.internal.routing.ItemList;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;

/**
 * A request builder that sets the request's item list and merges in the subclass's items.
 *
 * <p>This code is thread-safe.
 */
public abstract class CollectingRequestBuilder extends HawaiiYawHandler {
  private final ImmutableList<Models.Metrics> listeners;

  public CollectingRequestBuilder(Clock clock) {
    super(clock.now());
    this.listeners = ImmutableList.of();
  }

  @Override
  final synchronized void populate(RouteRequest.Builder builder) {
    super.populate(builder);
    ItemList options =
        ((ItemList.Builder) ItemList.DEFAULT_INSTANCE.createBuilder()).addAllItems(listeners).build();
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    RouteRequest request = (RouteRequest) builder.instance;
    request.options = options;
    request.bitField0 |= 0x2000;
    // Merged after the options field and its bit 0x2000 are set, so the subclass items are
    // combined with the fresh list rather than overwritten by it.
    builder.mergeOptions(getCollectedItems());
  }

  public abstract ItemList getCollectedItems();
}
