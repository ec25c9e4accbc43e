/*
 * Combines two cz_2 values given at construction with each item, cast to bd.a_2, by handing all
 * three to ab_2.b_2.access$16000; a() forwards dc_2.a().
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class as_2 implements cz_2 {
    private cz_2 a;
    private cz_2 c;

    /**
     * Both arguments are stored as given and reach ab_2.b_2 in this order, first then second, on
     * each a(cq_2) call.
     */
    public as_2(cz_2 first, cz_2 second) {
        this.a = first;
        this.c = second;
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        return ab_2.b_2.access$16000(this.a, this.c, (com.google.android.libraries.navigation.internal.bd.a_2) item);
    }
}
