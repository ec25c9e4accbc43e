/*
 * Stateless cz_2 adapter for the image's start margin in n_2: each vy.a_2 item goes to
 * n_2.access$27000, giving zero when the item's g() is true. a() reports dc_2.a().
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class t_2 implements cz_2 {
    public static final t_2 a = new t_2(0);

    private t_2() {
    }

    public t_2(int i) {
    }

    @Override // com.google.android.libraries.navigation.internal.ok.cz_2
    public final Object a(cq_2 chipItem) {
        // Any item that is not a vy.a_2 makes this cast throw ClassCastException.
        return n_2.access$27000((com.google.android.libraries.navigation.internal.vy.a_2) chipItem);
    }

    @Override // com.google.android.libraries.navigation.internal.ok.cz_2
    public final boolean a() {
        return dc_2.a();
    }
}
