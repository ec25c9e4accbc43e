/*
 * Abstract executor configuration: pool size a(), thread priority b(), an optional executor
 * override c() and the deferral flag d().
 */
package com.google.android.libraries.navigation.internal.xj;

import androidx.annotation.Nullable;

public abstract class bh_2 {
    bh_2() {
    }

    public abstract int a();

    @Nullable
    public abstract com.google.android.libraries.navigation.internal.abn.bf_2 c();

    public abstract int b();

    public abstract boolean d();

    /**
     * The builder gets 11 through b, 2 through a(int) and true through a(boolean); a pool size of
     * 2 passes the check in bk_2.b().
     */
    public static bk_2 e() {
        return new a_2().b(11).a(2).a(true);
    }
}
