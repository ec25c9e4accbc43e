/*
 * Finds the handler for a message by looking up the message's runtime class in an iq.d_2 registry
 * given at construction. It returns the registry's c result only when the registry's b accepts
 * that class, and null otherwise.
 */
package com.google.android.libraries.navigation.internal.in;

import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.ain.ci_2;

final class a_2 implements com.google.android.libraries.navigation.internal.iq.b_2 {

    private final com.google.android.libraries.navigation.internal.iq.d_2 a;

    a_2(com.google.android.libraries.navigation.internal.iq.d_2 registry) {
        this.a = registry;
    }

    @Override // com.google.android.libraries.navigation.internal.iq.b_2
    public final <Q extends cj_2, S extends cj_2> ci_2<Q, S> a(Q message) {
        // The runtime class is used, so a null message throws here and a subclass is checked under
        // its own class.
        Class<? extends cj_2> cls = message.getClass();
        if (this.a.b(cls)) {
            return (ci_2) this.a.c(cls);
        }
        return null;
    }
}
