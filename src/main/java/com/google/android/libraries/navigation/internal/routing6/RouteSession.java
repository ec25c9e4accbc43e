package com.google.android.libraries.navigation.internal.routing6;

import com.google.android.libraries.navigation.internal.route.Route;

/** Read-only interface for reading Route Planner data. */
public interface RouteSession {

   /** Returns the current Route. */
   public Route getRoute();

   /** Adds an observer for the Route Planner. */
   public void addListener(RouteEventListener observer);
}
