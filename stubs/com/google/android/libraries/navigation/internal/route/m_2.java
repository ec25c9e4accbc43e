// Stand-in for the navigation SDK's interaction log component (route.m_2, not published).
package com.google.android.libraries.navigation.internal.route;

public class m_2 {
    private final l_2 log = new l_2();

    /** The interaction log. */
    public l_2 a() {
        return log;
    }
}
