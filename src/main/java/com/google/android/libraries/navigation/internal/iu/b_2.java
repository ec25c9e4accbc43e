/*
 * Builds a cookie named AdSpamEssentialCookie from the supplier's current value on every a() call
 * and returns it through av_2.a and ap_2.a. When the supplier's as_2 reports c() false, null goes
 * through instead. Nothing is cached or awaited.
 */
package com.google.android.libraries.navigation.internal.iu;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;

/**
 * A {@link com.google.android.libraries.navigation.internal.im.e_2} that provides the AdSpam essential
 * cookie from a {@link com.google.android.libraries.navigation.internal.t.a_2}.
 */
public final class b_2 implements com.google.android.libraries.navigation.internal.im.e_2<String> {

    private final com.google.android.libraries.navigation.internal.aig.a_2<as_2<com.google.android.libraries.navigation.internal.t.a_2>> a;

    /**
     * Returns a new {@code b_2}.
     *
     * @param cookieSupplier the provider of AdSpam cookies.
     */
    public b_2(com.google.android.libraries.navigation.internal.aig.a_2<as_2<com.google.android.libraries.navigation.internal.t.a_2>> cookieSupplier) {
        this.a = cookieSupplier;
    }

    private synchronized com.google.android.libraries.navigation.internal.im.c_2<String> b() {
        // The supplier is queried on each call, so a changed value shows up on the next request.
        as_2<com.google.android.libraries.navigation.internal.t.a_2> cookie = a.a();
        if (!cookie.c()) {
            return null;
        }

        return com.google.android.libraries.navigation.internal.im.c_2.a("AdSpamEssentialCookie", cookie.a().a());
    }

    @Override
    public synchronized bb_2<com.google.android.libraries.navigation.internal.im.c_2<String>> a() {
        // b() may return null here, and av_2.a receives it as is.
        return ap_2.a(av_2.a(b()));
    }
}
