/*
 * Adapts a status callback to a task completer. a(Object) casts its argument to mp.ae and passes
 * that status, a null result value and the held completer to cf_2.a. An argument of any other type
 * fails the cast with ClassCastException.
 */
package com.google.android.libraries.navigation.internal.nj;

import com.google.android.libraries.navigation.internal.mq.cf_2;
import com.google.android.libraries.navigation.internal.mq.o_2;
import com.google.android.libraries.navigation.internal.model.bl_2;

final class q_2 implements o_2 {

    private final com.google.android.libraries.navigation.internal.nv.t_2<Void> a;

    public q_2(com.google.android.libraries.navigation.internal.nv.t_2<Void> completer) {
        bl_2.a(completer);
        this.a = completer;
    }

    private void a(com.google.android.libraries.navigation.internal.mp.ae status) {
        cf_2.a(status, null, a);
    }

    @Override
    public final void a(Object result) {
        a((com.google.android.libraries.navigation.internal.mp.ae) result);
    }
}
