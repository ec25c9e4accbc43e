/*
 * Adapts the br_2 follow-mode callbacks onto an ak_2 controller, mostly by calling its inner a_2
 * directly. a(), c() and the follow call do nothing unless ak_2.c() is true. The zoom and location
 * callbacks do nothing.
 */
package com.google.android.libraries.navigation.internal.xc;

import android.location.Location;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.FollowMyLocationOptions;

public final class am_2 implements com.google.android.libraries.navigation.internal.add.br_2
{
    private final ak_2 a;

    @Override
    public final void a()
    {
        // Nothing happens until the controller reports c() as true.
        if (!a.c())
        {
            return;
        }
        a.a.a();
        a.a.j();
    }

    @Override
    public final void b()
    {
        // Unlike a(), c() and the follow call, this runs a.a.g() without checking c().
        a.a.g();
    }

    @Override
    public final void c()
    {
        if (!a.c())
        {
            return;
        }
        // Turns off a_2's active flag through ak_2.
        a.a(false);
    }

    @Override
    public final void d()
    {
        a.a.a();
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.aic.cg_2.b_2 cameraType,
                        @Nullable FollowMyLocationOptions options)
    {
        if (!a.c())
        {
            return;
        }
        a.a(cameraType, options);
    }

    @Override
    public final void a(float newZoomLevel)
    {

    }

    @Override
    public final void a(Location curLocation)
    {
        // No ops
    }

    @Override
    public final boolean e()
    {
        // e() reports ak_2.b() and f() reports ak_2.c(), so both reflect the inner a_2's flags.
        return a.b();
    }

    @Override
    public final boolean f()
    {
        return a.c();
    }

    public am_2(ak_2 controller)
    {
        this.a = controller;
    }
}
