/*
 * Provider-style factory whose get returns a new NotificationControllerFactory on every call, with
 * nothing cached. The seven providers are stored here without any check. The
 * NotificationControllerFactory constructor only checks them when get runs, so a null provider
 * fails at get rather than at create. get hands the work to provideFactory, which passes the
 * stored providers in order to createInstance.
 */
package com.google.android.libraries.navigation.internal.up;

import android.app.Service;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.bp.NavigationSession;
import com.google.android.libraries.navigation.internal.ut.NotificationChannelSelector;
import com.google.android.libraries.navigation.internal.ut.NotificationSink;

/** Factory to create {@link NotificationControllerFactory}. */
public final class NotificationFactory implements Factory {
  private final Provider2<Intent> intentProvider;
  private final Provider2<SummaryFactory> summaryFactoryProvider;
  private final Provider2<NotificationStyle> styleProvider;
  private final Provider2<NotificationChannelSelector> channelProvider;
  private final Provider2<NotificationSink> sinkProvider;
  private final Provider2<NavigationSession> settingsProvider;
  private final Provider2<Service> serviceProvider;

  /**
   * Private so that instances come only from the static create method.
   */
  private NotificationFactory(
      Provider2<Intent> intentProvider,
      Provider2<SummaryFactory> summaryFactoryProvider,
      Provider2<NotificationStyle> styleProvider,
      Provider2<NotificationChannelSelector> channelProvider,
      Provider2<NotificationSink> sinkProvider,
      Provider2<NavigationSession> settingsProvider,
      Provider2<Service> serviceProvider) {
    this.intentProvider = intentProvider;
    this.summaryFactoryProvider = summaryFactoryProvider;
    this.styleProvider = styleProvider;
    this.channelProvider = channelProvider;
    this.sinkProvider = sinkProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Constructs a {@link NotificationFactory}.
   *
   * @param resumeIntent The intent wrapped into the notification's content intent.
   * @param summaryFactory A factory to build {@link NotificationSummary}.
   * @param style {@link NotificationStyle} style for notification on this sdk version.
   * @param compat Applies the notification channel.
   * @param sink Shows and dismisses the notification.
   * @param settings Settings for the navigation session.
   * @param service The service showing the notification.
   */
  public static NotificationFactory create(
      Provider2<Intent> resumeIntent,
      Provider2<SummaryFactory> summaryFactory,
      Provider2<NotificationStyle> style,
      Provider2<NotificationChannelSelector> compat,
      Provider2<NotificationSink> sink,
      Provider2<NavigationSession> settings,
      Provider2<Service> service) {
    // The arguments are passed through in the same order as the constructor parameters. Swapping
    // two providers of the same type would not be caught here.
    return new NotificationFactory(
        resumeIntent, summaryFactory, style, compat, sink, settings, service);
  }

  /**
   * Declared to return Object because of the Factory interface, so callers must cast the result to
   * NotificationControllerFactory.
   */
  @Override
  public Object get() {
    return provideFactory();
  }

  private NotificationControllerFactory provideFactory() {
    return createInstance(
        intentProvider,
        summaryFactoryProvider,
        styleProvider,
        channelProvider,
        sinkProvider,
        settingsProvider,
        serviceProvider);
  }

  /**
   * Stateless, so that the construction step depends only on the providers it is given.
   */
  private static NotificationControllerFactory createInstance(
      Provider2<Intent> intentProvider,
      Provider2<SummaryFactory> summaryFactoryProvider,
      Provider2<NotificationStyle> styleProvider,
      Provider2<NotificationChannelSelector> channelProvider,
      Provider2<NotificationSink> sinkProvider,
      Provider2<NavigationSession> settingsProvider,
      Provider2<Service> serviceProvider) {
    return new NotificationControllerFactory(
        intentProvider,
        summaryFactoryProvider,
        styleProvider,
        channelProvider,
        sinkProvider,
        settingsProvider,
        serviceProvider);
  }
}
