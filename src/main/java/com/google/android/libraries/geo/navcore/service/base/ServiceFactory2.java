/*
 * Builds a NavigationServiceController, whose constructor is package-private, from an Application
 * and a ScheduledExecutor. Each get() requests both from their providers and returns a fresh
 * controller with its own state, connection set and running flag. Two calls therefore yield two
 * independent controllers.
 */
package com.google.android.libraries.geo.navcore.service.base;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;

/** Creates a {@link NavigationServiceController} from its provided dependencies. */
public final class ServiceFactory2 implements Factory {
  private final Provider<Application> applicationProvider;

  private final Provider<ScheduledExecutor> schedulerProvider;

  /**
   * Private; instances come only from create.
   */
  private ServiceFactory2(Provider<Application> applicationProvider,
      Provider<ScheduledExecutor> schedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
  }

  private static NavigationServiceController newService(Application application,
      ScheduledExecutor scheduler) {
    return new NavigationServiceController(application, scheduler);
  }

  public static ServiceFactory2 create(Provider<Application> applicationProvider,
      Provider<ScheduledExecutor> schedulerProvider) {
    return new ServiceFactory2(applicationProvider, schedulerProvider);
  }

  @Override public Object get() {
    return buildService();
  }

  private NavigationServiceController buildService() {
    // The application is used to start and stop NavigationService, and the executor to schedule
    // start retries.
    return newService(applicationProvider.get(), schedulerProvider.get());
  }
}
