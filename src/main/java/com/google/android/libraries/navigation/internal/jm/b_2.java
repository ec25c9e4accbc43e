/*
 * Freezes the six readings of another ob.a_2 instance at construction and serves them back
 * unchanged, so every later call sees values from that one moment.
 */
package com.google.android.libraries.navigation.internal.jm;

public final class b_2 implements com.google.android.libraries.navigation.internal.ob.a_2 {
    private final long f;
    public final long a;
    private final long d;
    private final long e;
    private final long c;
    private final long b;

    /**
     * Each source method is called once. Field names differ from accessor names (field c holds
     * e(), field d holds a()), but every accessor returns what its same-named source method gave.
     */
    public b_2(com.google.android.libraries.navigation.internal.ob.a_2 clock) {
        this.b = clock.b();
        this.c = clock.e();
        this.d = clock.a();
        this.a = clock.c();
        this.e = clock.d();
        this.f = clock.f();
    }

    @Override
    public final long a() {
        return this.d;
    }

    @Override
    public final long b() {
        return this.b;
    }

    @Override
    public final long c() {
        return this.a;
    }

    @Override
    public final long d() {
        return this.e;
    }

    @Override
    public final long e() {
        return this.c;
    }

    @Override
    public final long f() {
        return this.f;
    }
}
