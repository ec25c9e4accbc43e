/*
 * Holds only static, stateless conversions between internal navigation types and the public API
 * types. Each list conversion builds a new ArrayList holding one output per input element, in
 * input order, so an empty input gives an empty list. The stop conversion is the only one that can
 * return null.
 */
package com.google.android.libraries.navigation.internal.xc;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.DisplayOptions;
import com.google.android.libraries.navigation.RouteSegment;
import com.google.android.libraries.navigation.TimeAndDistance;
import com.google.android.libraries.navigation.Waypoint;
import com.google.android.libraries.navigation.internal.routemodel.d_2;
import com.google.android.libraries.navigation.internal.routemodel.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class that provides methods for converting between nav internal and public types.
 */
public final class aa_2
{
    /**
     * Converts an int day night mode value into an internal day night mode value.
     */
    public static com.google.android.libraries.navigation.internal.fp.b_2 a(int mode)
    {
        // Mode 1 maps to FORCE_DAY and 2 maps to FORCE_NIGHT. Every other value, including 0 and
        // negatives, falls through to AUTO; for example, a(5) returns AUTO.
        switch (mode)
        {
            case 1:
                return com.google.android.libraries.navigation.internal.fp.b_2.FORCE_DAY;
            case 2:
                return com.google.android.libraries.navigation.internal.fp.b_2.FORCE_NIGHT;
            default:
        }
        return com.google.android.libraries.navigation.internal.fp.b_2.AUTO;
    }

    /**
     * Wraps internal route segments as public {@link RouteSegment}s.
     */
    public static List<RouteSegment> b(List<com.google.android.libraries.navigation.internal.tg.i_2> segments)
    {
        List<RouteSegment> result = new ArrayList<>();
        for (com.google.android.libraries.navigation.internal.tg.i_2 segment : segments)
        {
            // Each internal segment is wrapped in its own ez_2 rather than copied field by field.
            result.add(new ez_2(segment));
        }

        return result;
    }

    /**
     * Converts time and distances into a public api time and distance types.
     */
    public static List<TimeAndDistance> c(List<k_2> timeAndDistances)
    {
        List<TimeAndDistance> result = new ArrayList<>();
        for (k_2 tad : timeAndDistances)
        {
            // Each public TimeAndDistance is constructed directly from one internal k_2 entry.
            result.add(new TimeAndDistance(tad));
        }

        return result;
    }

    /**
     * Converts public display options into internal display options.
     */
    public static d_2 a(DisplayOptions options)
    {
        // Only the hide-destination-markers flag is carried over. Every other internal option
        // keeps whatever the d_2 builder uses by default.
        return d_2.b()
                .a(options.getHideDestinationMarkers())
                .a();
    }

    /**
     * Converts a stop into a waypoint
     */
    @Nullable
    public static Waypoint a(com.google.android.libraries.navigation.internal.cu.bt_2 stop)
    {
        // Stops for which U() holds always yield a waypoint. Other stops can only become one
        // through their A value.
        if (stop.U())
        {
            // When at_2.d holds for A, the waypoint is built only from the location's two fields
            // and C, which skips the rebuild below.
            if (com.google.android.libraries.navigation.internal.aak.at_2.d(stop.A()))
            {
                com.google.android.libraries.geo.mapcore.api.model.s_2 location = stop.q();
                return Waypoint.a(location.a, location.b, stop.C());
            }
            // The rebuilt stop copies the location, A and C, and sets the d flag to true. It is
            // then wrapped directly in a Waypoint.
            com.google.android.libraries.navigation.internal.cu.bt_2.a_2 builder =
                    com.google.android.libraries.navigation.internal.cu.bt_2.M();
            builder.a(stop.q())
                    .c(stop.A())
                    .e(stop.C())
                    .d(true);
            // The nickname entity type is set only when at_2.d does not hold for C.
            if (!com.google.android.libraries.navigation.internal.aak.at_2.d(stop.C()))
            {
                builder.a(com.google.android.libraries.navigation.internal.aft.dg_2.b_2.ENTITY_TYPE_NICKNAME);
            }
            return new Waypoint(builder.b());
        }

        // A place ID that Waypoint rejects yields null instead of propagating
        // UnsupportedPlaceIdException to the caller.
        if (stop.A() != null)
        {
            try
            {
                return Waypoint.a(stop.A(), stop.C());
            }
            catch (Waypoint.UnsupportedPlaceIdException e)
            {
                return null;
            }
        }

        // Without U and without an A value, there is nothing to build a waypoint from.
        return null;
    }

    /**
     * Converts a list of geo locations to LatLngs
     */
    public static List<LatLng> a(List<com.google.android.libraries.geo.mapcore.api.model.s_2> locations)
    {
        List<LatLng> result = new ArrayList<>();
        for (com.google.android.libraries.geo.mapcore.api.model.s_2 latLng : locations)
        {
            // Field a becomes the latitude and field b the longitude, in the same order aa_2 uses
            // for stop locations.
            result.add(new LatLng(
                    latLng.a, latLng.b));
        }

        return result;
    }
}
