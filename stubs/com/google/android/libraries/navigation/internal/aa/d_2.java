// Stand-in for the navigation SDK's flags component (aa.d_2, not published).
package com.google.android.libraries.navigation.internal.aa;

public class d_2 {
    private final a_2 flags = new a_2();

    /** The flags. */
    public a_2 v_() {
        return flags;
    }
}
