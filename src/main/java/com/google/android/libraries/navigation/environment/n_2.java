/*
 * Creates o_2 objects from three providers held since construction. Each a() goes through b(),
 * which asks the first provider for its current value. The other two are passed on only after
 * wrapping with aih.d_2.a, without calling them. The public static a is the only way to build an
 * instance, since the constructor is private.
 */
package com.google.android.libraries.navigation.environment;

public final class n_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hh.c_2> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.eh.a_2> b;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.l_2> c;

    private n_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hh.c_2> contextProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.eh.a_2> eventsProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.l_2> lifecycleProvider) {
        this.a = contextProvider;
        this.b = eventsProvider;
        this.c = lifecycleProvider;
    }

    /**
     * Only calls the o_2 constructor, keeping the same argument order.
     */
    private static o_2 a(com.google.android.libraries.navigation.internal.hh.c_2 connection,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.eh.a_2> listenerProvider,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.lf.l_2> lifecycleProvider) {
        return new o_2(connection, listenerProvider, lifecycleProvider);
    }

    public static n_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hh.c_2> contextProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.eh.a_2> eventsProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.l_2> lifecycleProvider) {
        return new n_2(contextProvider, eventsProvider, lifecycleProvider);
    }

    @Override
    public final Object a() {
        // Every call returns a new o_2 with its own count, so callers that must share one
        // start/stop count need the same returned object.
        return b();
    }

    private final o_2 b() {
        // Only this.a is invoked here; b and c reach o_2 as providers that it calls later, inside
        // its own a() and b().
        return a(this.a.a(), com.google.android.libraries.navigation.internal.aih.d_2.a(this.b),
                com.google.android.libraries.navigation.internal.aih.d_2.a(this.c));
    }
}
