// Stand-in for the navigation SDK's metrics recorder (lv.d_2, not published), which sends metrics
// to the maker's servers. Here each metric is kept in memory.
package com.google.android.libraries.navigation.internal.lv;

import com.google.android.libraries.navigation.internal.metrics.v_2;
import com.google.android.libraries.navigation.internal.metrics2.o_2;

import java.util.concurrent.ConcurrentHashMap;

public class d_2 {
    private final ConcurrentHashMap<v_2, o_2> metrics = new ConcurrentHashMap<>();

    /** The metric of the given name. */
    public o_2 a(v_2 name) {
        return metrics.computeIfAbsent(name, n -> new o_2());
    }

    /** The recorder's component. */
    public static class a_2 {
        private final d_2 recorder = new d_2();

        public d_2 a() {
            return recorder;
        }
    }
}
