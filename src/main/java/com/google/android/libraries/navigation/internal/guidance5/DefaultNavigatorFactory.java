/*
 * Builds the runtime navigator from the parts held by an environment component and an already
 * initialized session. It first queues a route cache warm-up on the environment's init executor.
 * It then wires a maneuver card provider, made of a formatter and a turn-arrow drawer, into a new
 * RouteNavigatorImpl. Any error or runtime exception thrown while building is reported and then
 * rethrown unchanged, so the caller still sees the failure.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.app.Application;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.EnvironmentComponent;
import com.google.android.libraries.navigation.environment.ErrorReporter;
import com.google.android.libraries.navigation.internal.maneuvercard.ManeuverCardFormatter;
import com.google.android.libraries.navigation.internal.session.NavigationSession;
import com.google.android.libraries.navigation.internal.navstyle.TurnStyleFactory;

/** Creates the default Navigator for the given environment. */
final class DefaultNavigatorFactory implements NavigatorFactory {

  @Override
  public final Navigator createNavigator(EnvironmentComponent environment, Session2 session) {
    try {
      // The warm-up is only queued here; it runs on the init executor, and construction below does
      // not wait for it.
      environment.initExecutor().execute(() -> environment.routeCache().warmUp());
      // The application context is cast to Application for the formatter; a context of another
      // type fails with ClassCastException, which the catch below reports.
      return new RouteNavigatorImpl(
              (NavigationSession) environment
                      .navigationSession(),
              environment.routeService(),
              environment.routeCache(),
              environment
                      .guidanceEngine(),
              environment.applicationContext(),
              environment.clientInfo(),
              environment
                      .networkClient(),
              environment.startupTracker(),
              new ManeuverCardProvider(
                      new ManeuverCardFormatter(
                              (Application) environment.applicationContext(),
                              () -> {
                                // Passed as a lambda, so display units are read from the
                                // environment on each call rather than fixed once at construction.
                                return environment.displayUnits();
                              },
                              environment.textResources(),
                              environment.clock()),
                      environment.applicationContext(),
                      TurnStyleFactory.createTurnArrowDrawer(
                              environment.applicationContext(),
                              environment.nightModeProvider(),
                              environment.themeProvider())),
              session,
              new RouteStateTracker(),
              environment.usageReporter(),
              environment.navigationOptions());
    } catch (Error | RuntimeException t) {
      ErrorReporter.report(t);
      throw t;
    }
  }
}
