/*
 * Counts a()/b() pairs on one instance and starts or stops the connection, the lifecycle object
 * and the listener only at the zero boundary. Starting calls connection b(), lifecycle b(), then
 * listener e(); stopping calls lifecycle c(), connection c(), then listener f(). All methods lock
 * the instance.
 */
package com.google.android.libraries.navigation.environment;

public final class o_2 implements com.google.android.libraries.navigation.internal.ac.a_2 {
    /**
     * Calls to a() not yet matched by b(). Example: a(), a(), b(), b() starts on the first call
     * and stops on the fourth; the middle two only move the count between 1 and 2.
     */
    private int d = 0;
    private int e = 0;
    private final com.google.android.libraries.navigation.internal.hh.c_2 a;
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.eh.a_2> b;
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.lf.l_2> c;

    public o_2(com.google.android.libraries.navigation.internal.hh.c_2 connection,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.eh.a_2> listenerProvider,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.lf.l_2> lifecycleProvider) {
        this.a = connection;
        this.b = listenerProvider;
        this.c = lifecycleProvider;
    }

    /**
     * Runs before the increment, so it sees zero only on the first call.
     */
    private final synchronized void c() {
        if (this.d + 0 == 0) {
            this.a.b();
            this.c.a().b();
        }
    }

    private final synchronized void d() {
        if (this.d + 0 == 0) {
            this.c.a().c();
            this.a.c();
        }
    }

    // Reference-counted: the first caller starts the listener, the last one stops it.
    @Override
    public final synchronized void a() {
        c();
        if (this.d == 0) {
            this.b.a().e();
        }
        this.d++;
    }

    @Override
    public final synchronized void b() {
        // b() must follow a matching a(); from zero the count drops to -1, nothing stops, and the
        // next a() does not start.
        this.d--;
        d();
        if (this.d == 0) {
            this.b.a().f();
        }
    }
}
