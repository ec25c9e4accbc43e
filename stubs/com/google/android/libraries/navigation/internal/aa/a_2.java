// Stand-in for the navigation SDK's image border flags (aa.a_2, not published), which the SDK's
// server sets; without it they are off.
package com.google.android.libraries.navigation.internal.aa;

public class a_2 {
    private boolean enabled;

    /** Whether the flag is on. */
    public boolean a() {
        return enabled;
    }
}
