package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.EnvironmentComponent;

/** Use the session to create a RouteNavigatorImpl instance for the provided environment. */
public interface NavigatorFactory {
  /**
   * Called only after terms and permission checks succeed; this runs on the background executor.
   */
  Navigator createNavigator(EnvironmentComponent environment, Session2 session);
}
