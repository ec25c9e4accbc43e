/*
 * cc_2 whose a() builds a fresh ps.b_2 on each call. It combines the stored context, a lazy text
 * lookup and a wrapped rx.c_2 over the cache provider and scope.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.navstate2.u_2;
import com.google.android.libraries.navigation.internal.flags6.s_2;
import com.google.android.libraries.navigation.internal.ob.a_2;
import com.google.android.libraries.navigation.internal.pj.q_2;

final class fx_2 implements cc_2 {

    private final q_2 a;
    private final com.google.android.libraries.navigation.internal.je.d_2 b;
    private final u_2 c;
    private final a_2 d;

    private final com.google.android.libraries.navigation.internal.ps.b_2 b() {
        q_2 context = this.a;
        com.google.android.libraries.navigation.internal.je.d_2 textResources = this.b;
        // The text lambda reads the s_2.p entry from textResources, with an empty default, only
        // when the ps.b_2 invokes it. The rx.c_2, by contrast, is constructed right here and
        // handed in through cf_2.a and hq.a_2.
        return com.google.android.libraries.navigation.internal.ps.b_2.a(
                context,
                () -> textResources.a(s_2.p, ""),
                com.google.android.libraries.navigation.internal.hq.a_2.a(com.google.android.libraries.navigation.internal.aak.cf_2.a(
                        new com.google.android.libraries.navigation.internal.rx.c_2(this.c, this.d)
                ))
        );
    }

    @Override
    public final Object a() {
        return b();
    }

    fx_2(q_2 context, com.google.android.libraries.navigation.internal.je.d_2 textResources, u_2 cacheProvider, a_2 scope) {
        this.a = context;
        this.b = textResources;
        this.c = cacheProvider;
        this.d = scope;
    }
}
