/*
 * Runnable that makes the compass view it was built with visible when run; 0 is View.VISIBLE.
 */
package com.google.android.libraries.geo.mapcore.internal.ui;

public final class g_2 implements Runnable {
    private CompassButtonView a;

    @Override
    public final void run() {
        this.a.setVisibility(0);
    }

    public g_2(CompassButtonView compassButtonView) {
        this.a = compassButtonView;
    }
}
