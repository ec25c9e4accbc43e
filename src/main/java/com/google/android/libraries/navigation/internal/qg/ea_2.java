/*
 * Receives a list of layers and, for each dispatcher of the owner dw_2, collects the non-null
 * per-key states of the layers whose t() is true. It hands those states to that dispatcher
 * together with the owner's dw_2.b value.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.style.af_2;
import com.google.android.libraries.navigation.internal.overlays.s_2;

final class ea_2 implements s_2.b_2 {

    private final dw_2 a;

    @Override
    public final void a(eb_2<com.google.android.libraries.navigation.internal.rd.b_2> layers) {
        // The owner's r() check and the dw_2.a(a, true) call happen under the owner's lock; the
        // dispatch loop below runs outside it.
        synchronized (a) {
            if (a.r()) {
                dw_2.a(a, true);
            }
        }
        for (com.google.android.libraries.geo.mapcore.api.model.ax_2 dispatcher : dw_2.a(a).b()) {
            af_2 key = dispatcher.a();
            com.google.android.libraries.navigation.internal.aam.dt_2 filter = eb_2.g();
            int size = layers.size();
            for (int i = 0; i < size; i++) {
                com.google.android.libraries.navigation.internal.rd.b_2 layer = layers.get(i);
                if (layer.t()) {
                    Object state = layer.n().get(key);
                    if (state != null) {
                        filter.a(state);
                    }
                }
            }
            // Dispatchers with no matching state are skipped, so an empty collection is never
            // sent.
            eb_2 matched = (eb_2) filter.a();
            if (!matched.isEmpty()) {
                dispatcher.a(matched, dw_2.b(a));
            }
        }
    }

    ea_2(dw_2 owner) {
        this.a = owner;
    }
}
