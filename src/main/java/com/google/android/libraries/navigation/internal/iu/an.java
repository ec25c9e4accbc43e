package com.google.android.libraries.navigation.internal.iu;

import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.bu_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link com.google.android.libraries.navigation.internal.im.e_2} that gates requests on a Zwieback
 * cookie. The provider will supply the cookie result 'ZwiebackCookieRequirementSatisfied=true' once the
 * Zwieback cookie is available or no previously supplied result is outstanding. All resulting futures
 * from this provider must be released in order for additional waiters to be notified.
 */
public final class an implements com.google.android.libraries.navigation.internal.im.e_2<String> {

    private final com.google.android.libraries.navigation.internal.hu.b_2 d;
    private final List<bu_2<com.google.android.libraries.navigation.internal.im.c_2<String>>> c = new ArrayList<>();
    private final AtomicBoolean e = new AtomicBoolean(false);
    /**
     * Counts results handed out as satisfied and not yet released through b(); zero means nothing
     * is in flight.
     */
    private final AtomicInteger f = new AtomicInteger(0);

    // Signals to the client the requirement is met.
    private static final com.google.android.libraries.navigation.internal.im.c_2<String> a =
            com.google.android.libraries.navigation.internal.im.c_2.a("ZwiebackCookieRequirementSatisfied", Boolean.TRUE.toString());

    // Signals to the client the requirement is NOT met.
    private static final com.google.android.libraries.navigation.internal.im.c_2<String> b =
            com.google.android.libraries.navigation.internal.im.c_2.a("ZwiebackCookieRequirementSatisfied", Boolean.FALSE.toString());

    public an(com.google.android.libraries.navigation.internal.hu.b_2 source) {
        this.d = source;
    }

    /**
     * Satisfied when the cookie is present or nothing is in flight. With no cookie this lets one
     * request through at a time, for example: f is 0, a() succeeds and f becomes 1; the next a()
     * waits.
     */
    private synchronized com.google.android.libraries.navigation.internal.im.c_2<String> c() {
        d();
        // Requirement is satisfied if the cookie is present or no previously satisfied requirements
        // are in-flight.
        return (this.d.c() || f.get() == 0) ? a
                : b;
    }

    private void d() {
        // getAndSet makes the source load run only once per instance.
        if (!e.getAndSet(true)) {
            this.d.b();
        }
    }

    @Override
    public synchronized bb_2<com.google.android.libraries.navigation.internal.im.c_2<String>> a() {
        bu_2<com.google.android.libraries.navigation.internal.im.c_2<String>> future = new bu_2<>();
        com.google.android.libraries.navigation.internal.im.c_2<String> cookie = c();
        // A satisfied result completes the future at once and is counted; any other result parks
        // the future in the waiter list.
        if (Boolean.parseBoolean(cookie.a())) {
            f.incrementAndGet();
            future.a(cookie);
        } else {
            c.add(future);
        }
        return future;
    }

    /**
     * Releases one satisfied result. Every caller that got a satisfied result must call this once,
     * or later waiters are never woken.
     */
    public synchronized void b() {
        f.decrementAndGet();
        // With the cookie present every waiter is released together and each one is counted as in
        // flight.
        if (d.c()) {
            for (bu_2<com.google.android.libraries.navigation.internal.im.c_2<String>> future : c) {
                future.a(a);
                f.incrementAndGet();
            }
            c.clear();
        } else if (!c.isEmpty()) {
            // If a previous waiter is available, resolve its future and remove it from the list.
            c.get(0).a(a);
            // Without the cookie only the oldest waiter is released, so at most one request stays
            // in flight.
            c.remove(0);
            f.incrementAndGet();
        }
    }
}
