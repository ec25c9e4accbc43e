/*
 * A RouteModifier that hands back the trip request builder it was given, without adding, removing
 * or changing anything.
 */
package com.google.android.libraries.navigation.internal.routing5;

import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

public final class IdentityModifier implements RouteModifier
{
    @Override
    public final RoutingProtos.TripRequest.TripRequestBuilder modify(final RoutingProtos.TripRequest.TripRequestBuilder tripRequestBuilder) {
        return tripRequestBuilder;
    }
}
