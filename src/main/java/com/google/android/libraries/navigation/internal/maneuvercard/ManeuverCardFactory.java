/*
 * Creates NavigationNotificationBuilder instances from seven injected providers plus, on each
 * call, a navigation state, a maneuver type and a bitmap. The constructor stores the providers
 * after checking that none is null. create() calls get() on each provider, so every builder
 * receives whatever instance that provider returns at that moment. Each null check reports the
 * argument's position, so the failing dependency can be found.
 */
package com.google.android.libraries.navigation.internal.maneuvercard;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.maneuver.ManeuverIcons;
import com.google.android.libraries.navigation.internal.navstate.NavigationState;

/** An AutoFactory for {@link NavigationNotificationBuilder}. */
public final class ManeuverCardFactory {

  private final com.google.android.libraries.navigation.internal.inject.Provider2<Intent> intentProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<com.google.android.libraries.navigation.internal.ut.NotificationChannelSelector> textFormatter;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<Service> serviceProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<ColoredLabel> labelProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<Listener> listenerProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<com.google.android.libraries.navigation.internal.ut.NotificationSink> dataProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider2<ManeuverCardFormatter> cardFormatter;

  public ManeuverCardFactory(
      com.google.android.libraries.navigation.internal.inject.Provider2<Intent> intentProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<com.google.android.libraries.navigation.internal.ut.NotificationChannelSelector> textFormatter,
      com.google.android.libraries.navigation.internal.inject.Provider2<Service> serviceProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<ColoredLabel> labelProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<Listener> listenerProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<com.google.android.libraries.navigation.internal.ut.NotificationSink> dataProvider,
      com.google.android.libraries.navigation.internal.inject.Provider2<ManeuverCardFormatter> cardFormatter) {
    // Positions are reported as N of 7, in the order of this constructor's parameters.
    this.intentProvider =
        checkNotNull(intentProvider, 1, 7);
    this.textFormatter =
        checkNotNull(textFormatter, 2, 7);
    this.serviceProvider =
        checkNotNull(serviceProvider, 3, 7);
    this.labelProvider =
        checkNotNull(labelProvider, 4, 7);
    this.listenerProvider =
        checkNotNull(listenerProvider, 5, 7);
    this.dataProvider =
        checkNotNull(dataProvider, 6, 7);
    this.cardFormatter =
        checkNotNull(cardFormatter, 7, 7);
  }

  /**
   * Among the call arguments only currentState is checked; maneuverType and maneuverBitmap are
   * passed on as given. Positions count out of 10, the number of parameters of the builder
   * constructor. For example, a null from listenerProvider.get() reports "Argument 5 of 10".
   */
  public final NavigationNotificationBuilder create(NavigationState currentState, ManeuverIcons.ManeuverType maneuverType, Bitmap maneuverBitmap) {

    return new NavigationNotificationBuilder(checkNotNull(intentProvider.get(), 1, 10), checkNotNull(textFormatter.get(), 2, 10), checkNotNull(
        serviceProvider.get(), 3, 10), checkNotNull(labelProvider.get(), 4, 10), checkNotNull(
        listenerProvider.get(), 5, 10), checkNotNull(dataProvider.get(), 6, 10), checkNotNull(
        cardFormatter.get(), 7, 10), checkNotNull(currentState, 8, 10), maneuverType, maneuverBitmap);
    }
  /**
   * Returns instance unchanged so the check can sit inside assignments and argument lists; index
   * and length are used only in the message.
   */
  private static <T> T checkNotNull(T instance, int index, int length) {
    if (instance == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument "
              + index + " of " + length);
    }
    return instance;
  }
}
