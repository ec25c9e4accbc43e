/*
 * Builds NavigationNotifier instances from seven injected providers plus a per-call
 * NavigationUpdate. The providers themselves are checked for null once, at construction. create
 * then asks every provider for a fresh value on each call and checks that value too, so each
 * notifier gets whatever the providers yield at that moment. Failures name the 1-based argument
 * position and the total count.
 */
package com.google.android.libraries.navigation.internal.up;

import android.app.Service;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.bp.NavigationSession;
import com.google.android.libraries.navigation.internal.um.NavigationUpdate;
import com.google.android.libraries.navigation.internal.ut.NotificationChannelSelector;
import com.google.android.libraries.navigation.internal.ut.NotificationSink;

/** Factory to create {@link NavigationNotifier} with the given {@link NavigationUpdate} data. */
public final class NotificationControllerFactory {
  private final Provider2<Intent> intentProvider;
  private final Provider2<SummaryFactory> summaryFactoryProvider;
  private final Provider2<NotificationStyle> styleProvider;
  private final Provider2<NotificationChannelSelector> channelProvider;
  private final Provider2<NotificationSink> sinkProvider;
  private final Provider2<NavigationSession> settingsProvider;
  private final Provider2<Service> serviceProvider;

  public NotificationControllerFactory(
      Provider2<Intent> intentProvider,
      Provider2<SummaryFactory> summaryFactoryProvider,
      Provider2<NotificationStyle> styleProvider,
      Provider2<NotificationChannelSelector> channelProvider,
      Provider2<NotificationSink> sinkProvider,
      Provider2<NavigationSession> settingsProvider,
      Provider2<Service> serviceProvider) {
    // These checks report "of 7" because the constructor takes seven providers.
    this.intentProvider = checkNotNull(intentProvider, 1, 7);
    this.summaryFactoryProvider = checkNotNull(summaryFactoryProvider, 2, 7);
    this.styleProvider = checkNotNull(styleProvider, 3, 7);
    this.channelProvider = checkNotNull(channelProvider, 4, 7);
    this.sinkProvider = checkNotNull(sinkProvider, 5, 7);
    this.settingsProvider = checkNotNull(settingsProvider, 6, 7);
    this.serviceProvider = checkNotNull(serviceProvider, 7, 7);
  }

  /**
   * The update is the eighth constructor argument of NavigationNotifier, hence "of 8". For
   * example, a style provider that yields null fails with "Argument 3 of 8" before any notifier is
   * built.
   */
  public NavigationNotifier create(NavigationUpdate travelOptionsResponse) {
    return new NavigationNotifier(
        checkNotNull(intentProvider.get(), 1, 8),
        checkNotNull(summaryFactoryProvider.get(), 2, 8),
        checkNotNull(styleProvider.get(), 3, 8),
        checkNotNull(channelProvider.get(), 4, 8),
        checkNotNull(sinkProvider.get(), 5, 8),
        checkNotNull(settingsProvider.get(), 6, 8),
        checkNotNull(serviceProvider.get(), 7, 8),
        checkNotNull(travelOptionsResponse, 8, 8));
  }

  /**
   * Returns the reference unchanged so it can be used inline. On null it throws a
   * NullPointerException whose message carries the position and the total.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex, int allArgumentCount) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentIndex
          + " of "
          + allArgumentCount);
    }
    return reference;
  }
}
