/*
 * Contract for building a NavigationPlan request from a route result, trip settings, icon types
 * and step details. What the two boolean options control is left to implementations.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.messages6.IconType;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.routes.RouteResult;

import java.util.List;

public interface RouteSolver {
    RoutingProtos.NavigationPlan createRequest(RouteResult routeResult, RoutingProtos.TripSettings tripSettings, List<IconType> iconTypes, RoutingProtos.StepDetails stepDetails, boolean firstOption, boolean secondOption);
}
