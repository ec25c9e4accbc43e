/*
 * Causes handed to RouteTrafficListener.onStatusChanged.
 */
package com.google.android.libraries.navigation.internal.guidance6;

public enum RerouteReason {
   UNKNOWN,
   OFF_ROUTE,
   NEW_ROUTE_REQUESTED,
   REQUERY_FAILED;
}
