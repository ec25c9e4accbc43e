/*
 * Runnable that, when run, sets the b field of the compass view it was built with to
 * CompassButtonView.b_2.a.
 */
package com.google.android.libraries.geo.mapcore.internal.ui;

public final class f implements Runnable {
    private CompassButtonView a;

    @Override
    public final void run() {
        CompassButtonView compassButtonView = this.a;
        compassButtonView.b = CompassButtonView.b_2.a;
    }

    public f(CompassButtonView compassButtonView) {
        this.a = compassButtonView;
    }
}
