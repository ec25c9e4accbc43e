/*
 * Factory that creates a new GuidanceController on every get(). It pulls a NavigationCallback and
 * an IntentHolder from the two providers at call time rather than at construction. Instances are
 * made only through of(), because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.guidance8;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.navsession.NavigationCallback;
import com.google.android.libraries.navigation.internal.intents.IntentHolder;

/**
 * Factory for {@link GuidanceController}.
 */
public final class NavigationStateSupplier implements Factory {
  
  private final Provider2<NavigationCallback> sessionProvider;
  
  private final Provider2<IntentHolder> routeProvider;
  
  private NavigationStateSupplier(Provider2<NavigationCallback> sessionProvider, 
      Provider2<IntentHolder> routeProvider) {           
    this.sessionProvider = sessionProvider;
    this.routeProvider = routeProvider;
  }

  /**
   * Reaches the package-private GuidanceController constructor, which is possible because both
   * classes share a package.
   */
  private static GuidanceController newSession(NavigationCallback sessionController, IntentHolder intentHolder) {
    return new GuidanceController(sessionController, intentHolder);
  }

  public static NavigationStateSupplier of(Provider2<NavigationCallback> sessionProvider, Provider2<IntentHolder> routeProvider) {
    return new NavigationStateSupplier(sessionProvider, routeProvider);
  }

  @Override
  public final Object get() {
    // Each call yields a distinct controller; nothing is cached.
    return createSession();
  }

  private final GuidanceController createSession() {
    return newSession(sessionProvider.get(), routeProvider.get());
  }
}
