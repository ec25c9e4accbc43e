/*
 * Wraps an a_2 that is built from the provider on first use. State updates reach it only while
 * active, together with the map value d taken from mapState.t().j.
 */
package com.google.android.libraries.navigation.internal.fa;

import com.google.android.libraries.navigation.internal.messages3.au_2;

final class r_2 {
    private float d;
    private boolean b = false;
    private a_2 c = null;
    private final com.google.android.libraries.navigation.internal.hz.c_2<au_2> a;

    r_2(com.google.android.libraries.navigation.internal.hz.c_2<au_2> provider) {
        a = provider;
    }

    /**
     * Called on close; it reaches the animation even when inactive.
     */
    final void a() {
        a_2 animation = c;
        if (animation != null) {
            animation.b();
        }
    }

    final void b() {
        if (b) {
            a_2 animation = c;
            if (animation != null) {
                animation.a();
            }
        }
    }

    /**
     * Repeated calls with the same flag return early, so c.a() or c.b() runs only on a change:
     * false to true calls c.a(), true to false calls c.b().
     */
    final void a(boolean active) {
        if (this.b == active) {
            return;
        }
        this.b = active;
        // The animation is created lazily on the first change.
        if (c == null) {
            c = new a_2(a);
        }
        if (this.b) {
            c.a();
            return;
        }
        c.b();
    }

    final void a(com.google.android.libraries.navigation.internal.fg.d_2 state) {
        if (b) {
            a_2 animation = c;
            if (animation != null) {
                animation.a(state, d);
            }
        }
    }

    public final void a(com.google.android.libraries.navigation.internal.pu.y_2 mapState) {
        d = mapState.t().j;
    }
}
