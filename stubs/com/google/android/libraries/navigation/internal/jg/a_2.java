// Stand-in for the navigation SDK's settings component (jg.a_2, not published).
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.je.d_2;

public class a_2 {
    private final d_2 settings = new d_2();

    /** The settings. */
    public d_2 a() {
        return settings;
    }
}
