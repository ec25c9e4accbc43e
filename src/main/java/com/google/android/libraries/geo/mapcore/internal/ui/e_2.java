/*
 * Runnable that, when run, sets the b field of the compass view it was built with to
 * CompassButtonView.b_2.d.
 */
package com.google.android.libraries.geo.mapcore.internal.ui;

public final class e_2 implements Runnable {
    private CompassButtonView a;

    @Override
    public final void run() {
        CompassButtonView compassButtonView = this.a;
        compassButtonView.b = CompassButtonView.b_2.d;
    }

    public e_2(CompassButtonView compassButtonView) {
        this.a = compassButtonView;
    }
}
