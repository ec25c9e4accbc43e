package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.collect.bb_2;
import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.collect.fm_2;
import com.google.android.libraries.navigation.internal.collect.kc_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.to.h;
import com.google.android.libraries.navigation.internal.tt.c_2;
import com.google.android.libraries.navigation.internal.tv.o_2;
import com.google.android.libraries.navigation.internal.um.r_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Queues prompts by class and publishes them one at a time while the publishing window is open.
 */
public class RouteCache implements c_2
{
    // Prompt queue by type; only one prompt of each class is kept.
    private final bb_2<r_2> routes = kc_2.a(new LinkedHashMap<>());

    private final bf_2 scheduler;

    private final com.google.android.libraries.navigation.internal.ob.a_2 clock;

    private final com.google.android.libraries.navigation.internal.tl.a_2 routePublisher;

    private final com.google.android.libraries.navigation.internal.hl.b_2 eventBus;

    private final com.google.android.libraries.navigation.internal.ug.a_2 evictionPolicy;

    private final com.google.android.libraries.navigation.internal.ug.b_2 listener = new RouteCacheListener(this);

    private r_2 currentRoute;

    // Time values
    private long windowStart;

    private long windowEnd;

    private static final g_2 logger =
        g_2.a("com/google/android/libraries/navigation/internal/tz/am");

    RouteCache(
            com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
            com.google.android.libraries.navigation.internal.tl.a_2 routePublisher,
            bf_2 scheduler,
            com.google.android.libraries.navigation.internal.ob.a_2 clock,
            com.google.android.libraries.navigation.internal.ug.a_2 evictionPolicy)
    {
        this.eventBus = eventBus;
        this.routePublisher = routePublisher;
        this.scheduler = scheduler;
        this.clock = clock;
        this.evictionPolicy = evictionPolicy;
    }

    private final void evictStale()
    {
        // Removes queued prompts whose a() is earlier than clock.b(); this is the same staleness
        // test that addRoute uses.
        fm_2.e(this.routes.values(), r -> r.a() < this.clock.b());
    }

    /** Resets queue for a new route. */
    private final synchronized void resetState()
    {
        this.routes.clear();
        this.windowStart = 0;
        // Long.MAX_VALUE leaves the window with no end until expireOlderThan sets one; a start of
        // 0 opens it at once.
        this.windowEnd = Long.MAX_VALUE;
        publishRoute(null);
    }

    private final boolean isInWindow()
    {
        long now = this.clock.c();
        // Both bounds are inclusive. Setting windowStart to Long.MAX_VALUE keeps the window shut.
        return now >= this.windowStart && now <= this.windowEnd;
    }

    /**
     * Adds a prompt to the queue.
     *
     * <p>Only one instance of each class is kept, so an older prompt of the same class is replaced.
     */
    public synchronized <T extends r_2> void addRoute(T route)
    {
        // equals is used here, but onRouteRemoved compares by identity, so an equal but different
        // instance is still skipped at this point.
        if (route.equals(this.currentRoute))
        {
            // Already the current prompt.
            return;
        }

        if (route.a() < this.clock.b())
        {
            // Shortcut stale prompts.
            return;
        }

        // An immediate prompt replaces the current one without checking the window, and it never
        // enters the queue.
        if (route.i())
        {
            // Immediate ones are published directly.
            publishRoute(route);
        }
        else
        {
            // Keyed by the runtime class, so a newer prompt of the same class overwrites the
            // queued one.
            this.routes.a(route.getClass(), route);
            publishNext();
        }
    }

    /**
     * Publishes the next queued prompt if none is current and the publishing window is open.
     */
    final synchronized void publishNext()
    {
        // If we're on one, we'll have to wait to decide the next action.
        if (this.currentRoute != null)
        {
            return;
        }

        if (!isInWindow())
        {
            return;
        }

        // The eviction policy picks from all queued prompts; a null result leaves the queue
        // unchanged.
        r_2 next = evictionPolicy.a(this.routes.values());
        if (next != null)
        {
            this.routes.remove(next.getClass());
            publishRoute(next);
        }
    }

    /**
     * Removes all routes from system, leaving it empty.
     */
    public synchronized void clearAll()
    {
        if (!this.routes.isEmpty())
        {
            this.routes.clear();
        }

        if (this.currentRoute != null)
        {
            publishRoute(null);
        }
    }

    /** Publishes the prompt, or clears the published one when null. */
    private void publishRoute(r_2 route)
    {
        if (route != null)
        {
            this.routePublisher.a(route);
        }
        else
        {
            this.routePublisher.a();
        }

        // currentRoute is set after the publisher call, so if the publisher throws, the previous
        // prompt stays current.
        this.currentRoute = route;
    }

    @Override
    public void b(com.google.android.libraries.navigation.internal.tt.b_2 config)
    {
        // Subscribes before resetState runs, so bus events can arrive while the queue is still
        // being cleared.
        RouteCacheSubscriber.register(this.eventBus, this);
        synchronized (this)
        {
            this.evictionPolicy.a(this.listener);
        }

        resetState();
    }

    /** Prune finished routes. */
    public synchronized void removeFinished()
    {
        if (!this.routes.isEmpty())
        {
            Collection finished = ex_2.a(fm_2.b(this.routes.values(), r_2::h));
            if (!finished.isEmpty())
            {
                finished.size();
                this.routes.values().removeAll(finished);
            }
        }

        r_2 current = this.currentRoute;
        if (current != null)
        {
            if (current.h())
            {
                // The finished current prompt is not cleared directly; posting the removed event
                // leads onRouteRemoved to clear it.
                this.eventBus.a(new o_2(this.currentRoute, true));
            }
        }
    }

    @Override
    public void b(boolean shuttingDown)
    {
        synchronized (this)
        {
            this.evictionPolicy.b(this.listener);
        }

        // Unregisters from the bus before reset, so no state-change event can reopen the window
        // afterwards.
        this.eventBus.a(this);
        resetState();
    }

    /** State change listener. */
    public final synchronized void onStateChange(
            com.google.android.libraries.navigation.internal.tp.a_2 stateChange)
    {
        if (stateChange.a == h.a)
        {
            // Opens the window 3000 ms from now and schedules publishNext for the same moment, so
            // queued prompts go out when the window opens.
            this.windowStart = this.clock.c() + 3000;

            this.scheduler.a(
                    (Runnable) this::publishNext, 3000, TimeUnit.MILLISECONDS);
        }
        else
        {
            this.windowStart = Long.MAX_VALUE;
        }
    }

    final synchronized void expireOlderThan(long uiExpiryMs)
    {
        evictStale();

        // Stop publishing 20 seconds before the given expiry time.
        this.windowEnd = uiExpiryMs - 20000;
        publishNext();
    }

    public synchronized void onRouteRemoved(o_2 routeRemoved)
    {
        // Compared by identity, so only the exact instance that was published gets cleared.
        if (this.currentRoute == routeRemoved.a)
        {
            publishRoute(null);
            publishNext();
        }
    }

    public final synchronized void removeRouteType(Class<? extends r_2> clazz)
    {
        this.routes.remove(clazz);
    }
}
