/*
 * Keeps a fixed eb_2 of tt.a_2 and a flag that is true between a successful a() and the next b().
 * a() calls a() on every element, and b() calls b() on every element. Both walk the list from
 * index 0 upward, so stopping runs in the same order as starting, not in reverse.
 */
package com.google.android.libraries.navigation.internal.uf;

import com.google.android.libraries.navigation.internal.collect.eb_2;

/** Starts and stops the given components in order; calls out of order are logged and ignored. */
public final class s_2 {
    private static final com.google.android.libraries.navigation.internal.aao.g_2 a = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/uf/s");
    private final eb_2<com.google.android.libraries.navigation.internal.tt.a_2> b;
    /**
     * The flag is set before the listeners run, so a repeated or nested a() call made during that
     * loop is already treated as out of order.
     */
    private volatile boolean c = false;

    public s_2(eb_2<com.google.android.libraries.navigation.internal.tt.a_2> listeners) {
        this.b = listeners;
    }

    public final void a() {
        if (this.c) {
            com.google.android.libraries.navigation.internal.jm.m_2.b("Out of order start call");
            return;
        }
        this.c = true;
        eb_2<com.google.android.libraries.navigation.internal.tt.a_2> listeners = this.b;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            listeners.get(i).a();
        }
    }

    public final void b() {
        if (!this.c) {
            com.google.android.libraries.navigation.internal.jm.m_2.b("Out of order stop call");
            return;
        }
        this.c = false;
        eb_2<com.google.android.libraries.navigation.internal.tt.a_2> listeners = this.b;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            listeners.get(i).b();
        }
    }
}
