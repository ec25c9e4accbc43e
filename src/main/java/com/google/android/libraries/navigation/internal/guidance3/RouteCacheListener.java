package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.promptblocking.b_2;

/** Listener that {@link RouteCache} registers while it is configured. */
final class RouteCacheListener implements b_2
{
  /**
   * The cache argument is neither stored nor used, so this listener has no behavior of its own.
   */
  RouteCacheListener(RouteCache cache)
  {
  }
}
