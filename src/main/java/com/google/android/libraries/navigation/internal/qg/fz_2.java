/*
 * Forwards runnables to the owner's m() object and reports that object's a field, calling m()
 * again on every call.
 */
package com.google.android.libraries.navigation.internal.qg;

final class fz_2 implements fh_2.a_2 {

    private final fh_2 a;

    @Override
    public final void a(Runnable runnable) {
        a.m().a(runnable);
    }

    @Override
    public final boolean a() {
        return a.m().a;
    }

    fz_2(fh_2 owner) {
        this.a = owner;
    }
}
