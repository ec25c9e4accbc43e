/*
 * Provider-style factory whose get builds a new SummaryFactory on each call, with nothing cached.
 * It uses whatever Application and PersistentNotification the two stored providers yield at that
 * moment. Neither provider nor their values are checked for null here.
 */
package com.google.android.libraries.navigation.internal.up;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.tk.PersistentNotification;

/** Provider for {@link SummaryFactory}. */
public final class SummaryFactoryProvider implements Factory {
  private final Provider2<Application> applicationProvider;
  private final Provider2<PersistentNotification> preferencesProvider;

  private SummaryFactoryProvider(
      Provider2<Application> applicationProvider,
      Provider2<PersistentNotification> preferencesProvider) {

    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  /**
   * Static entry point, because the constructor is private. It only stores the providers; no
   * provider is called until get runs.
   */
  public static SummaryFactoryProvider create(Provider2<Application> applicationProvider, Provider2<PersistentNotification> preferencesProvider) {
    return new SummaryFactoryProvider(applicationProvider, preferencesProvider);
  }

  /** Proxies {@link SummaryFactory#SummaryFactory}. */
  private static SummaryFactory createSummaryFactory(Application application,PersistentNotification preferences) {
    return new SummaryFactory(application, preferences);
  }

  /**
   * Both providers are queried on every call, application first, then preferences.
   */
  private SummaryFactory createInstance() {
    return createSummaryFactory(applicationProvider.get(), preferencesProvider.get());
  }
}
