/*
 * Declares one method that takes a route, an event, a navigation plan, a Directions value and an
 * int of flags, and returns a ResultFuture whose result type is Directions.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.concurrent.ResultFuture;
import com.google.android.libraries.navigation.internal.messages6.EmptyEvent;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.routeinfo.RouteInfoOuter;

public interface RequestSender {
    ResultFuture<RoutingProtos.Directions> send(RouteInfoOuter.RouteInfo2 route, EmptyEvent event, RoutingProtos.NavigationPlan plan,
            RoutingProtos.Directions response, int flags);
}
