/*
 * Provides a cookie named apiToken from the token source held in c. When c holds nothing, a()
 * answers at once with an il.r_2 built from il.p_2.b. When b() finds a token, it answers with the
 * cookie. Otherwise it returns the shared bu_2 a, which the c_2 listener fills once a token
 * arrives.
 */
package com.google.android.libraries.navigation.internal.iu;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.bu_2;

/**
 * A {@link com.google.android.libraries.navigation.internal.im.e_2} that provides the apiToken cookie from a {@link
 * com.google.android.libraries.navigation.internal.hu.a_2}.
 */
public final class d_2 implements com.google.android.libraries.navigation.internal.im.e_2<String> {
    private final as_2<com.google.android.libraries.navigation.internal.hu.a_2> c;
    /**
     * Built with this, so the listener reads a and calls b() on this same instance.
     */
    private final com.google.android.libraries.navigation.internal.hu.c_2 b = new c_2(this);
    public final bu_2<com.google.android.libraries.navigation.internal.im.c_2<String>> a;

    public d_2(as_2<com.google.android.libraries.navigation.internal.hu.a_2> tokenSupplier) {
        this.c = tokenSupplier;
        this.a = new bu_2<>();
    }

    @Override
    public bb_2<com.google.android.libraries.navigation.internal.im.c_2<String>> a() {
        if (!c.c()) {
            return ap_2.a(new com.google.android.libraries.navigation.internal.il.r_2(com.google.android.libraries.navigation.internal.il.p_2.b));
        }
        if (!c.c()) {
            return ap_2.a((com.google.android.libraries.navigation.internal.im.c_2<String>) null);
        }

        com.google.android.libraries.navigation.internal.im.c_2<String> token = b();
        if (null != token) {
            return ap_2.a(token);
        }
        synchronized (this) {
            return ap_2.a(a);
        }
    }

    public com.google.android.libraries.navigation.internal.im.c_2<String> b() {
        if (!this.c.c()) {
            return null;
        }
        String token = this.c.a().a();
        // With no token yet, the listener b is passed to the source and the token is read again,
        // so a token present by then is used right away.
        if (null == token) {
            this.c.a().a(b);
            token = this.c.a().a();
        }

        if (null == token) {
            return null;
        }
        return com.google.android.libraries.navigation.internal.im.c_2.a("apiToken", token);
    }
}
