/*
 * Base for route events that stores the NavigationRoute request passed in by a subclass; the
 * protected constructor limits creation to subclasses and this package.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.events3.NavigationRoute;

/**
 * Holds a route request.
 */
public class RouteRequestBase {
  public final NavigationRoute request;

  protected RouteRequestBase(NavigationRoute request) {
    this.request = request;
  }
}
