package com.google.android.libraries.navigation.internal.routing6;

/** RouteStatus defines all possible status that can be returned by the route session. */
public enum RouteStatus {

   /** The route was successful. */
   OK,

   /** No routes were found between the origin and destination. */
   NO_ROUTE_FOUND,

   /** There was a network error while requesting the route. */
   NETWORK_ERROR,

   /** The quota check failed, no routes could be provided. */
   QUOTA_CHECK_FAILED,

   /** The route has been canceled. */
   ROUTE_CANCELED,

   /** A route can't be found since location is turned off. */
   LOCATION_DISABLED,

   /** A route can't be found since the location is unknown. */
   LOCATION_UNKNOWN,

   /** There was an error with a waypoint. */
   WAYPOINT_ERROR,

   /** Navigation is not allowed. */
   NAVIGATION_DISALLOWED,
}
