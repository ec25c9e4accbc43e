/*
 * Supplies a cookie named ZwiebackCookie built from b.a() whenever b.c() is true, and calls b.b()
 * once before the first check. When the cookie is absent, a() returns one shared pending bu_2. A
 * later call to b() checks again, and if the cookie is now there it takes that bu_2 out under the
 * lock and passes it the cookie outside the lock.
 */
package com.google.android.libraries.navigation.internal.iu;

import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.bu_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link com.google.android.libraries.navigation.internal.im.e_2} that provides cookies from Zwieback stored in a {@link
 * com.google.android.libraries.navigation.internal.hu.b_2}.
 */
public final class al_2 implements com.google.android.libraries.navigation.internal.im.e_2<String> {

    private final com.google.android.libraries.navigation.internal.hu.b_2 b;
    private bu_2<com.google.android.libraries.navigation.internal.im.c_2<String>> a;
    /**
     * Guards the one-time b.b() call; getAndSet lets only the first d() through.
     */
    private final AtomicBoolean c = new AtomicBoolean(false);

    public al_2(com.google.android.libraries.navigation.internal.hu.b_2 source) {
        this.b = source;
    }

    private synchronized com.google.android.libraries.navigation.internal.im.c_2<String> c() {
        d();
        return b.c() ? com.google.android.libraries.navigation.internal.im.c_2.a("ZwiebackCookie", b.a()) : null;
    }

    private synchronized void d() {
        if (!c.getAndSet(true)) {
            b.b();
        }
    }

    @Override
    public synchronized bb_2<com.google.android.libraries.navigation.internal.im.c_2<String>> a() {
        com.google.android.libraries.navigation.internal.im.c_2<String> cookie = c();
        if (null != cookie) {
            return ap_2.a(cookie);
        }

        // Reusing one pending bu_2 means every a() call made while the cookie is missing gets the
        // same object, so b() reaches all of them at once.
        if (null == a) {
            a = new bu_2<>();
        }

        return ap_2.a(a);
    }

    void b() {
        bu_2<com.google.android.libraries.navigation.internal.im.c_2<String>> capturedFuture;
        com.google.android.libraries.navigation.internal.im.c_2<String> cookie;
        synchronized (this) {
            if (null == a) {
                return;
            }

            cookie = c();
            capturedFuture = null;
            if (null != cookie) {
                capturedFuture = this.a;
                this.a = null;
            }
        }

        // The cookie is passed outside the synchronized block, so whatever capturedFuture.a runs
        // does not hold this object's lock.
        if (null != capturedFuture) {
            capturedFuture.a(cookie);
        }
    }
}
