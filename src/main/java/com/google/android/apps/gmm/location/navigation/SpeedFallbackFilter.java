/*
 * Keeps the last g seen while l() holds, and copies it into later updates where neither l() nor
 * h().b holds once one has been recorded.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.el.p_2;

public final class SpeedFallbackFilter {
    private float lastSpeed;
    private boolean hasLastSpeed;

    public final void applyFilter(p_2 update) {
        if (!update.h().b && !update.l() && this.hasLastSpeed) {
            update.g = this.lastSpeed;
        }
        if (update.l()) {
            this.lastSpeed = update.g;
            this.hasLastSpeed = true;
        }
    }
}
