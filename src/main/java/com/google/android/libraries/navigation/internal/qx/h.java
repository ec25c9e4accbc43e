/*
 * A no-op n_2; e_2.i() passes its shared instance a where f would otherwise go.
 */
package com.google.android.libraries.navigation.internal.qx;

import com.google.android.libraries.navigation.internal.turnfilter.n_2;

public final class h implements n_2 {
    public static final h a = new h(0);

    private h() {
    }

    public h(int i) {
    }

    @Override
    public final void a() {

    }
}
