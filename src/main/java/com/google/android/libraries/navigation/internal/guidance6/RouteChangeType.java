/*
 * Kinds of route change passed to RouteGuidanceListener.onReroute alongside the route.
 */
package com.google.android.libraries.navigation.internal.guidance6;

public enum RouteChangeType {
   NEW_OR_REROUTE,
   ALTERNATE_SELECTED,
   ALTERNATE_DRIVEN_INTO,
   SILENT_REROUTE,
   ALTERNATES_UPDATED;
}
