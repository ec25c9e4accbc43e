// Stand-in for the navigation SDK's client parameters component (navstate2.n_2, not published).
package com.google.android.libraries.navigation.internal.navstate2;

public class n_2 {
    private final h parameters = new h();

    /** The client parameters. */
    public h a() {
        return parameters;
    }
}
