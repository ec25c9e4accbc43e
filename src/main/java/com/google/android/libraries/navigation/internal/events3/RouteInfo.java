/*
 * Route accessors shared by route-bearing prompts: origin, destination, route list, alert spec and
 * whether the user may dismiss the prompt. RoutePrompt returns a null origin, and a null
 * destination when it has no routes.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.guidance2.AlertSettings;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteList;

/** Mixin used for retrieving route information. */
public interface RouteInfo {

  Route getOrigin();

  Route getDestination();

  RouteList getRoute();

  AlertSettings.AlertSpec getAlertConfig();

  boolean isDismissable();

}
