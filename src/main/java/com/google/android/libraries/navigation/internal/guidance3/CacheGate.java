/*
 * Gates prompts into a RouteCache: put forwards a prompt to addRoute only while suppressed is
 * false, reset drops the queued entry keyed by y_2, and expireBefore passes a time to
 * expireOlderThan.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.um.r_2;
import com.google.android.libraries.navigation.internal.um.y_2;

/** Wrapper that forwards prompts to a {@link RouteCache} unless suppressed. */
public final class CacheGate
{
    public final RouteCache cache;

    public boolean suppressed = false;

    CacheGate(RouteCache cache)
    {
        this.cache = cache;
    }

    public final void put(r_2 prompt)
    {
        if (!this.suppressed)
        {
            this.cache.addRoute(prompt);
        }
    }

    public final void reset()
    {
        // Only the queued entry keyed by y_2.class goes; a prompt already published stays current.
        this.cache.removeRouteType(y_2.class);
    }

    public final void expireBefore(long time)
    {
        this.cache.expireOlderThan(time);
    }
}
