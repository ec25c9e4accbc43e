/*
 * Turns a route object into a finished plan message, as the n_2 implementation. b copies the
 * route's fields into a trip builder and converts each waypoint through the static a helper. It
 * then wraps the built trip in a plan builder together with the caller's settings, list, details
 * and flags. The public a methods only build that builder. Every field write follows one order:
 * the y()/o() guard on the builder, a fresh read of builder.b, then the value and its presence bit
 * in b. The builders are local to each call, so calls share no state.
 */
package com.google.android.libraries.navigation.internal.cn;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.messages4.ab_2;
import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.guidance2.bl_2;
import com.google.android.libraries.navigation.internal.guidance2.dc_2;
import com.google.android.libraries.navigation.internal.guidance2.dg_2;
import com.google.android.libraries.navigation.internal.directions.v_2;
import com.google.android.libraries.navigation.internal.directions.w_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.q_2;
import com.google.android.libraries.navigation.internal.messages6.er_2;
import com.google.android.libraries.navigation.internal.messages6.et_2;
import com.google.android.libraries.navigation.internal.routing4.bu_2;

import java.util.List;
import java.util.Map;

public final class p_2 implements n_2 {
    /**
     * Builds a waypoint message with the waypoint's index in c (presence bit 1). It also nests a
     * point with latitude in c (bit 1) and longitude in d (bit 2), both taken from waypoint.c().
     * The point is built before it is stored, and getClass() throws NullPointerException if the
     * built point is null.
     */
    private static dc_2 a(bu_2 waypoint) {
        ap_2.b_2 waypointBuilder = (dc_2.a_2) dc_2.a.o();
        int index = waypoint.a();
        if (!waypointBuilder.b.y()) {
            waypointBuilder.o();
        }
        // builder.b is read again after each guard because o() may install a different message
        // instance, and a reference taken before the guard could miss the write.
        dc_2 waypointMessage = (dc_2) waypointBuilder.b;
        waypointMessage.b |= 1;
        waypointMessage.c = index;
        ap_2.b_2 pointBuilder = (ab_2.a_2) ab_2.a.o();
        double latitude = waypoint.c().a;
        if (!pointBuilder.b.y()) {
            pointBuilder.o();
        }
        ab_2 point = (ab_2) pointBuilder.b;
        point.b |= 1;
        point.c = latitude;
        double longitude = waypoint.c().b;
        if (!pointBuilder.b.y()) {
            pointBuilder.o();
        }
        point = (ab_2) pointBuilder.b;
        point.b |= 2;
        point.d = longitude;
        if (!waypointBuilder.b.y()) {
            waypointBuilder.o();
        }
        waypointMessage = (dc_2) waypointBuilder.b;
        ab_2 builtPoint = (ab_2) (ap_2) pointBuilder.m();
        builtPoint.getClass();
        waypointMessage.d = builtPoint;
        waypointMessage.b |= 2;
        return (dc_2) (ap_2) waypointBuilder.m();
    }

    /**
     * Fills a trip builder from route and returns the plan builder unbuilt. route.c and route.a go
     * through getClass(), and route.w and route.m are iterated, so those must be non-null. The
     * other route fields are written only when they are non-null.
     */
    private static et_2.i_2.b_2 b(com.google.android.libraries.navigation.internal.cx.a_2 route, et_2.l_2 settings,
            List<er_2> list, et_2.g_2 details, boolean markComplete, boolean limitQueries) {
        et_2.c_2.b_2 tripBuilder = (et_2.c_2.b_2) et_2.c_2.a.o();
        bl_2.b_2 progressMode = route.v;
        // A null route.v falls back to TURN_BY_TURN; the chosen mode's e value is what gets
        // stored.
        bl_2.b_2 mode = progressMode != null ? av_2.a(progressMode) : bl_2.b_2.TURN_BY_TURN;
        if (!tripBuilder.b.y()) {
            tripBuilder.o();
        }
        ap_2 tripMessage = tripBuilder.b;
        et_2.c_2 trip = (et_2.c_2) tripMessage;
        trip.g = mode.e;
        trip.b |= 2;
        com.google.android.libraries.navigation.internal.agc.c_2 requestContext = route.c;
        if (!tripMessage.y()) {
            tripBuilder.o();
        }
        trip = (et_2.c_2) tripBuilder.b;
        // Throws NullPointerException when route.c is null, before the field is stored.
        requestContext.getClass();
        trip.u = requestContext;
        trip.b |= 0x8000;
        et_2.f request = route.a;
        if (!tripBuilder.b.y()) {
            tripBuilder.o();
        }
        trip = (et_2.c_2) tripBuilder.b;
        request.getClass();
        trip.i = request;
        trip.b |= 4;
        // Each entry of route.w becomes one step message, with the key's k in c (bit 1) and the
        // value's e in d (bit 2). Steps are appended in the map's iteration order.
        for (Map.Entry<w_2, bl_2.b_2> entry : route.w.entrySet()) {
            bl_2.e_2.a_2 stepBuilder = (bl_2.e_2.a_2) bl_2.e_2.a.o();
            w_2 key = entry.getKey();
            if (!stepBuilder.b.y()) {
                stepBuilder.o();
            }
            bl_2.e_2 step = (bl_2.e_2) stepBuilder.b;
            step.c = key.k;
            step.b = 1 | step.b;
            bl_2.b_2 value = entry.getValue();
            if (!stepBuilder.b.y()) {
                stepBuilder.o();
            }
            step = (bl_2.e_2) stepBuilder.b;
            step.d = value.e;
            step.b |= 2;
            tripBuilder.a(stepBuilder);
        }
        if (route.l != null) {
            for (int index = 0; index < route.l.size(); index++) {
                // Queries after the tenth are shortened when limitQueries is set.
                dg_2 query = route.l.get(index).a(index > 10 && limitQueries);
                if (query != null) {
                    tripBuilder.a(query);
                }
            }
        }
        eb_2<bu_2> waypoints = route.m;
        int size = waypoints.size();
        int index = 0;
        // Waypoints are converted one at a time by the static a helper and appended in list order.
        while (index < size) {
            bu_2 waypoint = waypoints.get(index);
            index++;
            tripBuilder.a(a(waypoint));
        }
        com.google.android.libraries.navigation.internal.ady.a_2 shape = route.n;
        if (shape != null) {
            if (!tripBuilder.b.y()) {
                tripBuilder.o();
            }
            trip = (et_2.c_2) tripBuilder.b;
            trip.f = shape;
            trip.b |= 1;
        }
        com.google.android.libraries.navigation.internal.aft.ab_2.a_2 distanceUnit = route.d;
        if (distanceUnit != null) {
            if (!tripBuilder.b.y()) {
                tripBuilder.o();
            }
            trip = (et_2.c_2) tripBuilder.b;
            trip.j = distanceUnit.e;
            trip.b |= 8;
        }
        // c selects what kind of value d holds, so label (13), originPayload (26) and summary (28)
        // share d. When several are non-null the last write wins: summary beats originPayload,
        // which beats label.
        String label = route.e;
        if (label != null) {
            if (!tripBuilder.b.y()) {
                tripBuilder.o();
            }
            trip = (et_2.c_2) tripBuilder.b;
            trip.c = 13;
            trip.d = label;
        }
        q_2 originPayload = route.f_2;
        if (originPayload != null) {
            if (!tripBuilder.b.y()) {
                tripBuilder.o();
            }
            trip = (et_2.c_2) tripBuilder.b;
            trip.c = 26;
            trip.d = originPayload;
        }
        et_2.c_2.a_2 summary = route.g;
        if (summary != null) {
            if (!tripBuilder.b.y()) {
                tripBuilder.o();
            }
            trip = (et_2.c_2) tripBuilder.b;
            trip.d = summary.a;
            trip.c = 28;
        }
        v_2 vehicle = route.h_3;
        if (vehicle != null) {
            if (!tripBuilder.b.y()) {
                tripBuilder.o();
            }
            trip = (et_2.c_2) tripBuilder.b;
            trip.l = vehicle.a;
            trip.b |= 0x10;
        }
        String tripName = route.i;
        if (tripName != null) {
            if (!tripBuilder.b.y()) {
                tripBuilder.o();
            }
            trip = (et_2.c_2) tripBuilder.b;
            trip.b |= 0x20;
            trip.m = tripName;
        }
        q_2 extraPayload = route.j;
        if (extraPayload != null) {
            if (!tripBuilder.b.y()) {
                tripBuilder.o();
            }
            trip = (et_2.c_2) tripBuilder.b;
            trip.b |= 0x40;
            trip.n = extraPayload;
        }
        String stepTag = route.y;
        if (stepTag != null) {
            if (!tripBuilder.b.y()) {
                tripBuilder.o();
            }
            trip = (et_2.c_2) tripBuilder.b;
            trip.b |= 0x20000;
            trip.x = stepTag;
        }
        // Both flags are always written with their presence bits, even when false, unlike the
        // nullable fields above.
        boolean primaryFlag = route.k;
        if (!tripBuilder.b.y()) {
            tripBuilder.o();
        }
        tripMessage = tripBuilder.b;
        trip = (et_2.c_2) tripMessage;
        trip.b |= 0x80;
        trip.o = primaryFlag;
        boolean secondaryFlag = route.q;
        if (!tripMessage.y()) {
            tripBuilder.o();
        }
        tripMessage = tripBuilder.b;
        trip = (et_2.c_2) tripMessage;
        trip.b |= 0x2000;
        trip.t = secondaryFlag;
        // When route.s is false, r and p are both set to true; when it is true, neither field is
        // written.
        if (!route.s) {
            if (!tripMessage.y()) {
                tripBuilder.o();
            }
            tripMessage = tripBuilder.b;
            trip = (et_2.c_2) tripMessage;
            trip.b |= 0x400;
            trip.r = true;
            if (!tripMessage.y()) {
                tripBuilder.o();
            }
            trip = (et_2.c_2) tripBuilder.b;
            trip.b |= 0x100;
            trip.p = true;
        }
        if (settings != null) {
            if (!tripBuilder.b.y()) {
                tripBuilder.o();
            }
            trip = (et_2.c_2) tripBuilder.b;
            trip.s = settings;
            trip.b |= 0x1000;
        }
        ar_2 parkingDetails = route.p;
        if (parkingDetails != null) {
            if (!tripBuilder.b.y()) {
                tripBuilder.o();
            }
            trip = (et_2.c_2) tripBuilder.b;
            trip.q = parkingDetails;
            trip.b |= 0x200;
        }
        // The trip is built at this point, so trip fields must be set before here. The plan stores
        // it in c (bit 1) and always sets h and g to true.
        et_2.i_2.b_2 planBuilder = (et_2.i_2.b_2) et_2.i_2.a.o();
        if (!planBuilder.b.y()) {
            planBuilder.o();
        }
        et_2.i_2 plan = (et_2.i_2) planBuilder.b;
        et_2.c_2 builtTrip = (et_2.c_2) (ap_2) tripBuilder.m();
        builtTrip.getClass();
        plan.c = builtTrip;
        plan.b |= 1;
        if (!planBuilder.b.y()) {
            planBuilder.o();
        }
        plan = (et_2.i_2) planBuilder.b;
        plan.b |= 0x10;
        plan.h = true;
        if (list != null) {
            planBuilder.a(list);
        }
        com.google.android.libraries.navigation.internal.ahc.b_2.d_2 metrics = route.o;
        if (metrics != null) {
            if (!planBuilder.b.y()) {
                planBuilder.o();
            }
            plan = (et_2.i_2) planBuilder.b;
            plan.f = metrics;
            plan.b |= 2;
        }
        if (!planBuilder.b.y()) {
            planBuilder.o();
        }
        plan = (et_2.i_2) planBuilder.b;
        plan.b |= 4;
        plan.g = true;
        w_2 travelMode = route.a();
        // Walking and cycling add the TRIP option, transit adds STEP_GROUP, and any other mode
        // adds neither. For transit, a null route.a.g is read as the default k_2 instance, and a
        // warning is logged when its c flag is false. The plan is still produced in that case.
        if (travelMode != w_2.WALK && travelMode != w_2.BICYCLE) {
            if (travelMode == w_2.TRANSIT) {
                planBuilder.a(et_2.i_2.a_2.STEP_GROUP);
                et_2.k_2 tripFlags = route.a.g;
                if (!(tripFlags == null ? et_2.k_2.a : tripFlags).c) {
                    com.google.android.libraries.navigation.internal.jm.m_2.b("TransitSummary deprecated fields not suppressed.");
                }
            }
        } else {
            planBuilder.a(et_2.i_2.a_2.TRIP);
        }
        if (details != null) {
            if (!planBuilder.b.y()) {
                planBuilder.o();
            }
            plan = (et_2.i_2) planBuilder.b;
            plan.i = details;
            plan.b |= 0x40;
        }
        // markComplete only ever writes true into j; false leaves j and its bit unset.
        if (markComplete) {
            if (!planBuilder.b.y()) {
                planBuilder.o();
            }
            plan = (et_2.i_2) planBuilder.b;
            plan.b |= 0x80;
            plan.j = true;
        }
        return planBuilder;
    }

    /**
     * Builds the plan from b; the caller receives a finished message rather than a builder.
     */
    @Override
    public final et_2.i_2 a(com.google.android.libraries.navigation.internal.cx.a_2 route, et_2.l_2 settings,
            List<er_2> list, et_2.g_2 details, boolean markComplete, boolean limitQueries) {
        return (et_2.i_2) (ap_2) b(route, settings, list, details, markComplete, limitQueries).m();
    }

    /**
     * Shorthand with no settings, list or details and both flags false. Only route-derived fields
     * and the plan flags that b always sets are filled.
     */
    public final et_2.i_2 a(com.google.android.libraries.navigation.internal.cx.a_2 route) {
        eb_2.h();
        return a(route, null, null, null, false, false);
    }
}
