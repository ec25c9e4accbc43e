package com.google.android.libraries.navigation.internal.xc;

import com.google.android.libraries.navigation.Navigator;

/**
 * Clears the cached steps of an {@link ac_2} when the route changes.
 */
public final class ah_2 implements Navigator.RouteChangedListener
{
    private ac_2 a;

    public ah_2(ac_2 client)
    {
        this.a = client;
    }

    @Override
    public final void onRouteChanged()
    {
        // The next route state then rebuilds the step cache and marks it as just created.
        a.c = null;
    }
}
