/*
 * Wraps another w_2 and passes on only the state, enabled, camera-type and zoom calls, plus j, k
 * and m. Configuration and bundle callbacks, b(), y_() and z_() are dropped. The y_2 holder given
 * to the constructor is not kept.
 */
package com.google.android.libraries.navigation.internal.xc;

import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Forwards part of the {@link w_2} calls to a delegate. Lifecycle calls other than
 * {@code j}, {@code k} and {@code m} are ignored.
 */
public final class ab_2 implements w_2
{
    /**
     * The delegate that receives every forwarded call.
     */
    private final w_2 a;

    /**
     * The holder argument is accepted but never stored or used.
     */
    public ab_2(w_2 listener, y_2 holder) {
        this.a = listener;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.vn.a_2 currentState,
            com.google.android.libraries.navigation.internal.vn.a_2 desiredState)
    {
        a.a(currentState, desiredState);
    }

    @Override
    public final void b(boolean enabled)
    {
        a.b(enabled);
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.aic.cg_2.b_2 cameraType)
    {
        a.a(cameraType);
    }

    @Override
    public final void b(Float zoomLevel)
    {
        a.b(zoomLevel);
    }

    @Override
    public final void a(Float zoomLevel)
    {
        a.a(zoomLevel);
    }

    /**
     * Configuration changes stop here and never reach the delegate.
     */
    @Override
    public final void a(Configuration newConfig)
    {

    }

    @Override
    public final void a(Bundle savedInstanceState)
    {

    }

    @Override
    public final void b() {}

    @Override
    public final void b(Bundle outState) {}

    @Override
    public final void j() { a.j();}

    /**
     * The result comes straight from the delegate, so this wrapper never alters it.
     */
    @Override
    public final boolean k() {
        return a.k();
    }

    @Override
    public final void m() { a.m();}

    @Override
    public final void y_() {}

    @Override
    public final void z_() {}
}
