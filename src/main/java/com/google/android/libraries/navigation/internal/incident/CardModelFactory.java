/*
 * Builds IncidentCardPresenter objects from injected providers plus per-card arguments. The
 * constructor null-checks and stores thirteen providers. Each create call then asks every provider
 * for its current value and null-checks it, along with the checker, context and metadata
 * arguments. It passes those values, the two link flags and both callbacks to the presenter
 * constructor. Every null check goes through checkArgument, so any missing dependency or required
 * argument ends in a NullPointerException before a presenter exists.
 */
package com.google.android.libraries.navigation.internal.incident;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.data.DataProvider;
import com.google.android.libraries.navigation.internal.bindings.ViewProvider;
import com.google.android.libraries.navigation.internal.prefs.Prefs;
import com.google.android.libraries.navigation.internal.incidentrequest.IncidentRpcService;
import com.google.android.libraries.navigation.internal.incidentrequest.Location2;
import com.google.android.libraries.navigation.internal.iconspec.MapView2;
import com.google.android.libraries.navigation.internal.gate2.Gate;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.parcel3.ParcelableProvider;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.time.DistanceFormatter;
import com.google.android.libraries.navigation.internal.toggles2.BooleanFlags;
import com.google.android.libraries.navigation.internal.traffic.TrafficIncidentMetadata;

import java.util.concurrent.Executor;

public final class CardModelFactory {

  private final Provider2<DistanceFormatter> configProvider;

  private final Provider2<DataProvider<Gate>> stateProviders;

  private final Provider2<DataProvider<Optional<BooleanFlags>>> accountProvider;

  private final Provider2<DataProvider<Optional<Prefs>>> placesProvider;

  private final Provider2<DataProvider<Optional<ParcelableProvider>>> photoProvider;

  private final Provider2<MapController> resourcesProvider;

  private final Provider2<ViewBinderProvider> mapProvider;

  private final Provider2<MapView2> mapViewProvider;

  private final Provider2<Location2> locationProvider;

  /**
   * Supplies the IncidentRpcService that each created presenter receives.
   */
  private final Provider2<IncidentRpcService> clockProvider;

  private final Provider2<ViewProvider> eventBusProvider;

  private final Provider2<Executor> executorProvider;

  private final Provider2<NavState> uiProvider;

  /**
   * Builds one presenter per call. Provider values are fetched fresh on every call rather than
   * cached in this factory. The checker, context and metadata arguments must be non-null, while
   * both callbacks may be null because they are not checked.
   */
  public IncidentCardPresenter create(
      IncidentCardPresenter.Checker checker,
      Context context,
      TrafficIncidentMetadata metadata,
      boolean useWazeMarketLink,
      boolean useWazeDetailLink,
      IncidentCardPresenter.DismissCallback dismissCallback,
      IncidentCardPresenter.ReadyCallback readyCallback) {
    // Values are fetched and checked in constructor order. If a provider returns null, the
    // exception names that provider's position, and no later provider is queried.
    DistanceFormatter distanceFormatter = checkArgument(configProvider.get(), 1, 20);
    DataProvider<Gate> gate = checkArgument(stateProviders.get(), 2, 20);
    DataProvider<Optional<BooleanFlags>> flags = checkArgument(accountProvider.get(), 3, 20);
    DataProvider<Optional<Prefs>> prefs = checkArgument(placesProvider.get(), 4, 20);
    DataProvider<Optional<ParcelableProvider>> parcelables =
        checkArgument(photoProvider.get(), 5, 20);
    // Only checked for null; the controller is not passed on.
    checkArgument(resourcesProvider.get(), 6, 20);
    ViewBinderProvider viewBinderProvider = checkArgument(mapProvider.get(), 7, 20);
    MapView2 mapView = checkArgument(mapViewProvider.get(), 8, 20);
    Location2 location = checkArgument(locationProvider.get(), 9, 20);
    IncidentRpcService rpcService = checkArgument(clockProvider.get(), 10, 20);
    ViewProvider viewProvider = checkArgument(eventBusProvider.get(), 11, 20);
    Executor executor = checkArgument(executorProvider.get(), 12, 20);
    NavState navState = checkArgument(uiProvider.get(), 13, 20);
    // The boolean and callback arguments are passed on as given.
    return new IncidentCardPresenter(
        distanceFormatter,
        gate,
        flags,
        prefs,
        parcelables,
        viewBinderProvider,
        mapView,
        location,
        rpcService,
        viewProvider,
        executor,
        navState,
        checkArgument(checker, 14, 20),
        checkArgument(context, 15, 20),
        checkArgument(metadata, 16, 20),
        useWazeMarketLink,
        useWazeDetailLink,
        dismissCallback,
        readyCallback);
  }

  /**
   * Returns its argument unchanged so each check can sit inline in an assignment or call. On null
   * it throws with the position and total given by the caller. For example, checkArgument(null, 4,
   * 13) fails with "... Argument 4 of 13".
   */
  private static <T> T checkArgument(T arg, int number, int total) {
    if (arg == null) {
      throw new NullPointerException("@AutoFactory method argument is null but"
          + " is not marked @Nullable. Argument " + number + " of " + total);
    }
    return arg;
  }

  /**
   * Checks every provider when the factory is built, so a missing binding fails at construction
   * rather than at the first create call.
   */
  public CardModelFactory(
      Provider2<DistanceFormatter> configProvider,
      Provider2<DataProvider<Gate>> stateProviders,
      Provider2<DataProvider<Optional<BooleanFlags>>> accountProvider,
      Provider2<DataProvider<Optional<Prefs>>> placesProvider,
      Provider2<DataProvider<Optional<ParcelableProvider>>> photoProvider,
      Provider2<MapController> resourcesProvider,
      Provider2<ViewBinderProvider> mapProvider,
      Provider2<MapView2> mapViewProvider,
      Provider2<Location2> locationProvider,
      Provider2<IncidentRpcService> clockProvider,
      Provider2<ViewProvider> eventBusProvider,
      Provider2<Executor> executorProvider,
      Provider2<NavState> uiProvider) {
    // Positions 1 to 13 follow the parameter order, so the number in the message points straight
    // at the null parameter.
    this.configProvider = checkArgument(configProvider, 1, 13);
    this.stateProviders = checkArgument(stateProviders, 2, 13);
    this.accountProvider = checkArgument(accountProvider, 3, 13);
    this.placesProvider = checkArgument(placesProvider, 4, 13);
    this.photoProvider = checkArgument(photoProvider, 5, 13);
    this.resourcesProvider = checkArgument(resourcesProvider, 6, 13);
    this.mapProvider = checkArgument(mapProvider, 7, 13);
    this.mapViewProvider = checkArgument(mapViewProvider, 8, 13);
    this.locationProvider = checkArgument(locationProvider, 9, 13);
    this.clockProvider = checkArgument(clockProvider, 10, 13);
    this.eventBusProvider = checkArgument(eventBusProvider, 11, 13);
    this.executorProvider = checkArgument(executorProvider, 12, 13);
    this.uiProvider = checkArgument(uiProvider, 13, 13);
  }
}
