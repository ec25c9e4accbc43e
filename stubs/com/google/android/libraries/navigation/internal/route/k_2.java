// Stand-in for the navigation SDK's event log component (route.k_2, not published).
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.lf.h;

public class k_2 {
    private final h log = new h();

    /** The event log. */
    public h a() {
        return log;
    }
}
