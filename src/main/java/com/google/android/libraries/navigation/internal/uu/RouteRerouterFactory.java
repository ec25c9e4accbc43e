/*
 * Builds a new RouteRerouter on each a() call from an Application, an Executor and a clock, each
 * read from its provider at that moment. The private constructor leaves create as the only way to
 * make the factory. Because a() returns Object, callers holding it as g_2 must cast the result to
 * RouteRerouter.
 */
package com.google.android.libraries.navigation.internal.uu;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aih.g_2;

import java.util.concurrent.Executor;

public final class RouteRerouterFactory implements g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Application> applicationProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.ob.a_2>
      clockProvider;

  private RouteRerouterFactory(
      com.google.android.libraries.navigation.internal.ajg.a_2<Application> applicationProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ob.a_2>
          clockProvider) {
    this.applicationProvider = applicationProvider;
    this.executorProvider = executorProvider;
    this.clockProvider = clockProvider;
  }

  private static RouteRerouter newRouteRerouter(
      Application application, Executor executor,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return new RouteRerouter(application, executor, clock);
  }

  public static RouteRerouterFactory create(
      com.google.android.libraries.navigation.internal.ajg.a_2<Application> applicationProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ob.a_2>
          clockProvider) {
    return new RouteRerouterFactory(applicationProvider, executorProvider, clockProvider);
  }

  @Override
  public final Object a() {
    return build();
  }

  private final RouteRerouter build() {
    // Providers are read in the rerouter's constructor order: application, then executor, then
    // clock. The clock becomes the time source that reroute reads once per request.
    return newRouteRerouter(
        this.applicationProvider.a(), this.executorProvider.a(), this.clockProvider.a());
  }
}
