package com.didi.payment.base.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that takes one click and ignores the ones that follow within the guard interval,
 * so a double tap does not run an action twice.
 */
public abstract class DoubleCheckOnClickListener implements View.OnClickListener {

    static final long INTERVAL_MS = 500L;

    private long lastClick = -INTERVAL_MS;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL_MS) {
            return;
        }
        lastClick = now;
        doClick(v);
    }

    public abstract void doClick(View v);
}
