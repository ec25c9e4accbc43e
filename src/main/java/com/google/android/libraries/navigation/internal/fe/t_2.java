/*
 * Creates and updates objects through the stored ad_2, reading fields from the current aa_2 state.
 * Field a is public and not final, so a replaced state is used from the next call on.
 */
package com.google.android.libraries.navigation.internal.fe;

public final class t_2
{
    public final ad_2 b;

    public aa_2 a;

    final g_2 a()
    {
        return b.a(a.l, a.i, a.k, a.m, a.n);
    }

    final q_2 a(s_2 spec)
    {
        return b.a(spec.a(a), spec.i, spec.j, spec);
    }

    final void a(g_2 dotState)
    {
        b.a(a.l, a.i, a.k, a.m, a.n, dotState);
    }

    final void a(q_2 overlay)
    {
        // A null overlay is ignored. Otherwise the overlay's own d is asked again, with the
        // current state.
        if (overlay == null) {
            return;
        }
        b.a(overlay, overlay.d.a(a));
    }

    final void a(String name, g_2 dotState)
    {
        b.a(name, a.h, a.i, a.j, dotState);
    }

    final i_2 b()
    {
        return b.a("Custom chevron picker", c_2.NAV_CHEVRON);
    }

    public t_2(aa_2 state, ad_2 renderer)
    {
        this.a = state;
        this.b = renderer;
    }
}
