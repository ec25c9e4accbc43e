// Stand-in for the navigation SDK's user interaction builder (ln.c_2, not published).
package com.google.android.libraries.navigation.internal.ln;

import com.google.android.libraries.navigation.internal.abb.k_2;

public final class c_2 {
    private k_2 type;

    /** Sets the interaction type. */
    public c_2 a(k_2 type) {
        this.type = type;
        return this;
    }

    public b_2 a() {
        return new b_2(type);
    }
}
