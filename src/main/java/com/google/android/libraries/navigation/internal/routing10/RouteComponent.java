/*
 * Marker interface with no members; ContextRouteComponent implements it.
 */
package com.google.android.libraries.navigation.internal.routing10;

public interface RouteComponent {
}
