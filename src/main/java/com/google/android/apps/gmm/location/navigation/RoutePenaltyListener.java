/*
 * Sets update.p on every update passed to a(), using aa_2.a with the update's d() and two values
 * read through config.A() on each call.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.eh.l_2;
import com.google.android.libraries.navigation.internal.el.aa_2;
import com.google.android.libraries.navigation.internal.el.p_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class RoutePenaltyListener implements l_2 {
    private final h config;

    public RoutePenaltyListener(h config) {
        this.config = config;
    }

    /**
     * For example, h = 5 passes 5 * 60 * 1000 = 300000 as the third argument.
     */
    @Override
    public final void a(p_2 update) {
        // The second setting is given in minutes and converted to milliseconds.
        update.p = aa_2.a(update.d(), this.config.A().g, this.config.A().h * 60 * 1000);
    }
}
