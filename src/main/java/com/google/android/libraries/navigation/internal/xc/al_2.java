/*
 * Coordinates follow mode using the shared cp_2 state and the inherited a and b. A follow request
 * runs at once when c.b is set. Otherwise it is kept in d and e while c.a(true) is called, and it
 * is replayed the next time a(true) runs. Following requires both a.f() and b.f(), and a custom
 * location source makes the request throw.
 */
package com.google.android.libraries.navigation.internal.xc;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.FollowMyLocationOptions;

/**
 * Controller for the follow mode behavior.
 */
public final class al_2 extends com.google.android.libraries.navigation.internal.add.bu_2
{
    /**
     * The pending camera type and options. They are non-null only while a request waits for follow
     * mode to be enabled.
     */
    @Nullable private com.google.android.libraries.navigation.internal.aic.cg_2.b_2 d;
    @Nullable private FollowMyLocationOptions e;
    private final cp_2 c;

    public al_2(com.google.android.libraries.navigation.internal.add.ac_2 map3dFragmentCallbacks,
                com.google.android.libraries.navigation.internal.add.aa_2 freeNavCallbacks,
                com.google.android.libraries.navigation.internal.add.br_2 followModeListener,
                com.google.android.libraries.navigation.internal.add.fe_2 headerCallbacks,
                cp_2 sharedState)
    {
        super(map3dFragmentCallbacks, freeNavCallbacks,
              followModeListener, headerCallbacks);
        this.c = sharedState;
    }

    /**
     * Returns silently while a.f() is false. Enabling while b.f() is false throws.
     */
    public final void a(boolean enabled)
    {
        if (!a.f())
        {
            return;
        }

        if (enabled && !b.f())
        {
            throw new IllegalStateException(
                    "Custom location source is not allowed during follow mode. Please call setLocationSource(null) to unset it.");
        }

        if (enabled)
        {
            b.b(true);
            // A pending request is replayed once and then cleared. With nothing pending, a.c()
            // runs instead.
            if (d != null)
            {
                a.a(d, e);
                d = null;
                e = null;
            }
            else
            {
                a.c();
            }
        }
        else
        {
            // Disabling sets b's flag to false and then calls a.a().
            b.b(false);
            a.a();
        }
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.aic.cg_2.b_2 cameraType,
                        @Nullable FollowMyLocationOptions options)
    {
        if (!b.f())
        {
            throw new IllegalStateException(
                    "Custom location source is not allowed during follow mode. Please call setLocationSource(null) to unset it.");
        }

        if (!a.f())
        {
            throw new IllegalStateException(
                    "Navigator must be initialized to follow location. Please call NavigationApi.getNavigator.");
        }

        // When c.b is false, the request is not lost: it is stored and c.a(true) is called.
        if (c.b)
        {
            a.a(cameraType, options);
        }
        else
        {
            // Keep the request until follow mode is enabled.
            d = cameraType;
            e = options;
            c.a(true);
        }
    }
}
