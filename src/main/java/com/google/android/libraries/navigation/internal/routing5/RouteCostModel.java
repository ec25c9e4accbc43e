/*
 * Builds EventParamsFactory objects from two injected providers plus a per-call trip request and
 * travel mode. The constructor stores the providers. Each createRequest call invokes get() on both
 * providers and then checks all four values.
 */
package com.google.android.libraries.navigation.internal.routing5;

import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.ce.FeatureGate;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

/** Factory for {@link EventParamsFactory} instances. */
public final class RouteCostModel {

  private final Provider<RouteModifier> optionsProvider;
  private final Provider<FeatureGate> sourceProvider;

  public RouteCostModel(
      Provider<RouteModifier> optionsProvider, Provider<FeatureGate> sourceProvider) {
    this.optionsProvider = checkNotNull(optionsProvider, 1, 2);
    this.sourceProvider = checkNotNull(sourceProvider, 2, 2);
  }

  /** Creates an {@link EventParamsFactory} for the given request and travel mode. */
  public final EventParamsFactory createRequest(RoutingProtos.TripRequest request, TravelMode2 travelMode) {
    return new EventParamsFactory(
        checkNotNull(this.optionsProvider.get(), 1, 4),
        checkNotNull(this.sourceProvider.get(), 2, 4),
        checkNotNull(request, 3, 4),
        checkNotNull(travelMode, 4, 4));
  }

  /**
   * Throws a NullPointerException that names the argument's 1-based position and the total count.
   * For example, a null travelMode in createRequest reports "Argument 4 of 4", while the
   * constructor's checks use a total of 2.
   */
  private static <T> T checkNotNull(T argument, int index, int total) {
    if (argument == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument "
              + index
              + " of "
              + total);
    }
    return argument;
  }
}
