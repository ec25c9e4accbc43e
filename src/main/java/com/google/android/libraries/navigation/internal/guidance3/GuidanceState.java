/*
 * Keeps a mutable g_2.a_2 builder and, under the object lock, lets each mutator change its fields
 * and then publish a freshly built g_2 snapshot to guidance. Both b() overrides swap in a new
 * builder, and b(config) also copies timing values from config.c. setRoute, setRouteIdle,
 * updateRouteLocation and updateRouteFull always store a route. setRerouting, updateRouteFlag and
 * onRouteFailure do nothing until one of those has run after a reset, and setConnected only stores
 * its flag until then.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import android.text.TextUtils;

import com.google.android.libraries.geo.navcore.guidance.impl.i_2;
import com.google.android.libraries.geo.navcore.guidance.impl.y_2;
import com.google.android.libraries.navigation.internal.routing4.ap_2;
import com.google.android.libraries.navigation.internal.el.n_2;
import com.google.android.libraries.navigation.internal.ts.d_2;
import com.google.android.libraries.navigation.internal.tt.b_2;
import com.google.android.libraries.navigation.internal.tt.c_2;
import com.google.android.libraries.navigation.internal.um.g_2;
import com.google.android.libraries.navigation.internal.um.k_2;

/** Holds the guidance state and publishes it to the guidance listener. */
public final class GuidanceState implements c_2
{
    private final i_2 guidance;

    private g_2.a_2 stateBuilder = new g_2.a_2();

    GuidanceState(i_2 guidance)
    {
        this.guidance = guidance;
    }

    private void publish()
    {
        // Every caller holds the lock, so the builder cannot change while this snapshot is built.
        g_2 state = this.stateBuilder.a();
        this.guidance.a(state);
    }

    synchronized n_2 getLocation()
    {
        return this.stateBuilder.a;
    }

    synchronized k_2 getRoute()
    {
        return this.stateBuilder.k;
    }

    synchronized void setRerouting()
    {
        // With no route there is nothing to mark, so nothing is set or published.
        if (!hasRoute())
        {
            return;
        }

        this.stateBuilder.h = true;
        this.publish();
    }

    synchronized boolean hasRoute()
    {
        return this.stateBuilder.k != null;
    }

    public synchronized boolean isOffRoute()
    {
        return this.stateBuilder.i;
    }

    synchronized void setConnected(boolean connecting)
    {
        // The flag is stored even without a route, so it rides along in the first publish after a
        // route is set.
        this.stateBuilder.b(connecting);
        if (!hasRoute()) {
            return;
        }

        publish();
    }

    @Override
    public synchronized void b(b_2 config)
    {
        // A new builder drops route, location, name and flags left from any earlier session.
        g_2.a_2 newBuilder = new g_2.a_2();
        this.stateBuilder = newBuilder;
        d_2 timing = config.c;
        // When config.c is null, j and g keep the new builder's defaults.
        if (timing != null)
        {
            newBuilder.j = timing.c;
            newBuilder.g = timing.e;
        }
    }

    synchronized void updateRouteFlag(k_2 route, boolean rerouting)
    {
        // This only replaces an existing route; before the first route it is a no-op.
        if (!hasRoute()) {
            return;
        }

        this.stateBuilder.k = route;
        this.stateBuilder.f = true;
        this.stateBuilder.h = rerouting;
        publish();
    }

    @Override
    public synchronized void b(boolean shuttingDown)
    {
        this.stateBuilder = new g_2.a_2();
    }

    /**
     * Synchronized like the other mutators, so it does not race with them on the builder.
     */
    synchronized void setRoute(k_2 route)
    {
        this.stateBuilder.k = route;
        publish();
    }

    /** Updates guidance state with route and current location. */
    synchronized void updateRouteLocation(k_2 route, n_2 location)
    {
        this.stateBuilder.k = route;
        // A null location keeps the last stored one.
        if (location != null)
        {
            this.stateBuilder.b(location);
        }

        this.stateBuilder.f = false;
        this.stateBuilder.h = false;
        this.stateBuilder.i = false;
        // Only an ONLINE route sets a(true); other route types leave the previous value as it was.
        if (route.c().a.H == ap_2.b_2.ONLINE)
        {
            this.stateBuilder.a(true);
        }

        this.stateBuilder.e = false;
        publish();
    }

    synchronized void setRouteIdle(k_2 route)
    {
        this.stateBuilder.k = route;
        this.stateBuilder.f = false;
        this.stateBuilder.h = false;
        // Unlike updateRouteLocation, this sets i, so isOffRoute returns true afterwards.
        this.stateBuilder.i = true;
        publish();
    }

    synchronized void onRouteFailure(y_2.a_2 failure, k_2 route)
    {
        if (!hasRoute())
        {
            return;
        }

        this.stateBuilder.k = route;
        // NETWORK_FAILURE calls a(false) and OFFLINE_FAILURE sets e; any other failure only
        // replaces the route and clears f and h.
        if (failure == y_2.a_2.NETWORK_FAILURE)
        {
            this.stateBuilder.a(false);
        }
        else if (failure == y_2.a_2.OFFLINE_FAILURE)
        {
            this.stateBuilder.e = true;
        }

        this.stateBuilder.f = false;
        this.stateBuilder.h = false;
        publish();
    }

    /** Seeds the guidance state with route data. */
    synchronized void updateRouteFull(
            k_2 route, n_2 location, com.google.android.libraries.navigation.internal.sz.a_2 reroute)
    {
        this.stateBuilder.k = route;
        this.stateBuilder.b(location);
        this.stateBuilder.a(location);

        // If c() returns null, naming is skipped, but route and location are still published.
        com.google.android.libraries.navigation.internal.ta.a_2 state = route.c();
        if (state != null)
        {
            String routeName = this.stateBuilder.b;
            // A name already on the builder wins. state.d() fills it only when the stored name is
            // null or empty, and a null result leaves it unset.
            if (routeName == null || TextUtils.isEmpty(routeName))
            {
                routeName = state.d();
                if (routeName != null)
                {
                    this.stateBuilder.a(routeName);
                }
            }
        }

        // Two snapshots go out: one through the one-argument call, then another with reroute
        // attached.
        publish();
        publishWithListener(reroute);
    }

    /** Publishes the guidance state. */
    private void publishWithListener(com.google.android.libraries.navigation.internal.sz.a_2 reroute)
    {
        g_2 state = this.stateBuilder.a();
        this.guidance.a(state, reroute);
    }
}
