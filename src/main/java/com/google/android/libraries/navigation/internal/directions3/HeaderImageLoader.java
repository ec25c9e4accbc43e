/*
 * Creates DirectionsCard objects from eight injected providers plus the caller's arguments. Every
 * provider is null-checked at construction. Each createDirectionsCard call asks every provider for
 * a value, null-checks those values and selected caller arguments, then passes them all to the
 * DirectionsCard constructor. checkArg does every check and reports which argument position
 * failed.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.data.DataProvider;
import com.google.android.libraries.navigation.internal.bikesharing.BikesharingResultFactory;
import com.google.android.libraries.navigation.internal.bindings.ViewProvider;
import com.google.android.libraries.navigation.internal.configmarker.ConfigMarker;
import com.google.android.libraries.navigation.internal.cards.ImageSourceData;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.messages3.Settings3;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.resources2.ChipIcon;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.time.DistanceFormatter;
import com.google.android.libraries.navigation.internal.time.SpannableFormatter;
import com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer;

import java.util.List;

/**
 * Factory for {@link DirectionsCard}s.
 */
public class HeaderImageLoader {

  /**
   * Each field holds a provider rather than a value; the value is fetched only when a card is
   * created.
   */
  private final Provider<ViewProvider> stringsProvider;
  private final Provider<DistanceFormatter> configProvider;
  private final Provider<DataProvider<ConfigMarker>> pluginProvider;
  private final Provider<SpannableFormatter> settingsProvider;
  private final Provider<BikesharingResultFactory> resourcesProvider;
  private final Provider<PickUpTipsHandler> lookupProvider;
  private final Provider<NavState> prefsProvider;
  private final Provider<Provider2<Settings3>> imageProvider;

  public HeaderImageLoader(
      Provider<ViewProvider> stringsProvider,
      Provider<DistanceFormatter> configProvider,
      Provider<DataProvider<ConfigMarker>> pluginProvider,
      Provider<SpannableFormatter> settingsProvider,
      Provider<BikesharingResultFactory> resourcesProvider,
      Provider<PickUpTipsHandler> lookupProvider,
      Provider<NavState> prefsProvider,
      Provider<Provider2<Settings3>> imageProvider) {
    // A null provider fails here, at construction, reporting positions 1 to 8 with factory id 8,
    // so createDirectionsCard can call get() without checking the provider itself.
    this.stringsProvider = checkArg(stringsProvider, 1, 8);
    this.configProvider = checkArg(configProvider, 2, 8);
    this.pluginProvider = checkArg(pluginProvider, 3, 8);
    this.settingsProvider = checkArg(settingsProvider, 4, 8);
    this.resourcesProvider = checkArg(resourcesProvider, 5, 8);
    this.lookupProvider = checkArg(lookupProvider, 6, 8);
    this.prefsProvider = checkArg(prefsProvider, 7, 8);
    this.imageProvider = checkArg(imageProvider, 8, 8);
  }

  /**
   * Argument expressions run left to right, so the first null among the checked values throws
   * before any later provider's get() runs and before a card is built.
   */
  public final DirectionsCard createDirectionsCard(
      Context context,
      Origin origin,
      Route route,
      String type,
      String title,
      CharSequence message,
      CharSequence trafficText,
      CharSequence destlSubtitle,
      ChipIcon destedIcon,
      ChipIcon imagelIcon,
      List<ImageSourceData> speedText,
      boolean trafficHighlighted,
      Runnable areaAction,
      TurnArrowDrawer runnable,
      TurnArrowDrawer.TurnArrowStyle originAction,
      Integer iconDrawable,
      boolean destinationAction,
      boolean destinationContentDescription,
      boolean useTtsDescription,
      boolean trafficTone) {
    // route, title, trafficText, destlSubtitle, areaAction, runnable, originAction and
    // iconDrawable pass through unchecked, so a null in any of them reaches DirectionsCard.
    return new DirectionsCard(
        checkArg(stringsProvider.get(), 1, 28),
        checkArg(configProvider.get(), 2, 28),
        checkArg(pluginProvider.get(), 3, 28),
        checkArg(settingsProvider.get(), 4, 28),
        checkArg(context, 5, 28),
        checkArg(origin, 6, 28),
        route,
        title,
        checkArg(message, 10, 28),
        trafficText,
        destlSubtitle,
        checkArg(destedIcon, 13, 28),
        checkArg(imagelIcon, 14, 28),
        checkArg(speedText, 15, 28),
        checkArg(resourcesProvider.get(), 16, 28),
        checkArg(lookupProvider.get(), 17, 28),
        trafficHighlighted,
        areaAction,
        runnable,
        originAction,
        checkArg(prefsProvider.get(), 22, 28),
        checkArg(imageProvider.get(), 23, 28),
        iconDrawable,
        destinationAction,
        destinationContentDescription,
        useTtsDescription,
        trafficTone);
  }

  /**
   * Returns reference unchanged so it can wrap an argument inline; on null it throws
   * NullPointerException naming paramIndex and factoryId, so a null message, for example, gives
   * "Argument 10 of 28".
   */
  private static <T> T checkArg(T reference, int paramIndex, int factoryId) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument "
              + paramIndex
              + " of "
              + factoryId);
    }
    return reference;
  }
}
