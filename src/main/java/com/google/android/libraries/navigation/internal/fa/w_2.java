/*
 * Estimates progress along a route. Each location fix is snapped onto route b, and e is aimed at
 * the snapped position plus one second of velocity. a() evaluates e at the seconds since the last
 * accepted fix, capped at 1, maps the result through geometry c when c.e() holds, and subtracts
 * offset d. Lock a guards e and g, which a(location) writes and a() reads.
 */
package com.google.android.libraries.navigation.internal.fa;

import com.google.android.libraries.geo.mapcore.api.model.ak_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.routing4.ap_2;
import com.google.android.libraries.navigation.internal.routing4.az_2;

import java.util.List;

public final class w_2 implements com.google.android.libraries.navigation.internal.pi.u_2 {
    private final Object a = new Object();
    private final ap_2 b;
    private final az_2 c;
    private final float d;
    private final com.google.android.libraries.navigation.internal.ox.b_2 f_2;
    private final com.google.android.libraries.geo.mapcore.api.model.c_2 e;
    private long g;

    /**
     * e starts at position and is aimed at position plus velocity, one second ahead; g records the
     * start time.
     */
    private w_2(ap_2 route, az_2 geometry, float offset, com.google.android.libraries.navigation.internal.ox.b_2 clock,
            double position, double velocity) {
        b = route;
        c = geometry;
        this.d = offset;
        this.f_2 = clock;
        e = new com.google.android.libraries.geo.mapcore.api.model.c_2(position);
        e.b(0.0, position + 1.0 * velocity, velocity);
        g = f_2.a();
    }

    // Snaps the location onto the route, preferring a match near the expected position.
    private static double a(com.google.android.libraries.navigation.internal.ph.a_2 location, ap_2 route,
            double expectedPosition) {
        if (location != null && route != null) {
            z_2 point = z_2.a(location.b(), location.c());
            double scale = z_2.a(z_2.a(point.b));
            // The radius is the larger of 50 and twice location.d(), times scale: accuracy 10
            // gives 50 and accuracy 40 gives 80.
            double radius = Math.max(50.0, location.d() * 2.0F) * scale;
            ak_2 snapped = location.a(route.O, key -> route.g(key));
            if (snapped != null && snapped.a.a(point) < radius) {
                return route.b(snapped);
            }
            List<ak_2> candidates = route.a(point, radius, true, 0, route.d(), Integer.MAX_VALUE, false);
            // With an expected position, the first candidate within scale times min(100,
            // location.d() + 20) of it wins; accuracy 30 gives 50.
            if (!Double.isNaN(expectedPosition)) {
                double tolerance = scale * Math.min(100.0, location.d() + 20.0);
                for (ak_2 candidate : candidates) {
                    double position = route.b(candidate);
                    double difference = position - expectedPosition;
                    if (-tolerance < difference && difference < tolerance) {
                        return position;
                    }
                }
            }
            // Otherwise a candidate is skipped when location.t() holds and y_2.a against
            // location.e() is at least 120, or when ql.f.a(route.f_2) holds and the location's p()
            // differs from the candidate's.
            for (ak_2 candidate : candidates) {
                if (location.t() && com.google.android.libraries.geo.mapcore.api.model.y_2.a((float) candidate.b, location.e()) >= 120.0F
                        || com.google.android.libraries.navigation.internal.ql.f.a(route.f_2) && a(location, route.c(candidate))) {
                    continue;
                }
                return route.b(candidate);
            }
            // If every candidate was skipped, the first one is still used; the result is NaN only
            // when there is no candidate or an argument is null.
            if (!candidates.isEmpty()) {
                return route.b(candidates.get(0));
            }
        }
        return Double.NaN;
    }

    @Override
    public final float a() {
        synchronized (a) {
            double elapsed = (f_2.a() - g) / 1000.0;
            double position = e.b(Math.min(elapsed / 1.0, 1.0));
            return (float) ((c.e() ? c.a(position).a() : position) - this.d);
        }
    }

    public static w_2 a(com.google.android.libraries.navigation.internal.ox.b_2 clock, ap_2 route, az_2 geometry,
            float offset, com.google.android.libraries.navigation.internal.el.n_2 location) {
        // Passing 0.0 instead of NaN enables the tolerance pass around position 0.
        double position = a(location, route, 0.0);
        double velocity;
        if (location != null && location.y()) {
            float threshold = location.z() ? Math.min(1.0F, location.h()) : 1.0F;
            // A speed at or below the threshold, which is at most 1, counts as zero velocity.
            if (Math.abs(location.f_2) > threshold) {
                velocity = location.f_2 * z_2.a(z_2.a(location.o().b));
            } else {
                velocity = 0.0;
            }
        } else {
            velocity = 0.0;
        }
        // Without a snap the tracker starts far below any route position and stands still.
        if (Double.isNaN(position)) {
            position = -3.4028234663852886E38;
            velocity = 0.0;
        }
        return new w_2(route, geometry, offset, clock, position, velocity);
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.ph.a_2 location) {
        synchronized (this.a) {
            if (location != null) {
                long now = f_2.a();
                double progress = Math.min((now - g) / 1000.0 / 1.0, 1.0);
                // The current estimate is the expected position, so a match near it beats other
                // route matches.
                double position = a(location, b, e.b(progress));
                if (!Double.isNaN(position)) {
                    z_2 point = z_2.a(location.b(), location.c());
                    double velocity = location.y() ? location.g() * z_2.a(z_2.a(point.b)) : 0.0;
                    double target = position + 1.0 * velocity;
                    // Only a successful snap resets g and e; a NaN snap leaves both unchanged.
                    g = now;
                    e.b(progress, target, velocity);
                }
            }
        }
    }

    /**
     * True when the location has a non-null p() and other is null or not equal to it.
     */
    private static boolean a(com.google.android.libraries.navigation.internal.ph.a_2 location,
            com.google.android.libraries.navigation.internal.ql.c_2 other) {
        com.google.android.libraries.navigation.internal.ql.c_2 current = location.p();
        return current != null && (other == null || !current.equals(other));
    }
}
