package com.google.android.libraries.navigation.internal.session6;

import com.google.android.libraries.navigation.internal.routing6.ReadyCheck;
import com.google.android.libraries.navigation.internal.timing.DefaultClock;

/** Ready check that holds a clock and a session model and never reports ready. */
public final class SessionProvider implements ReadyCheck {
    private final DefaultClock engine;
    private final SessionModel dayTracker;

    public SessionProvider(DefaultClock engine, SessionModel dayTracker) {
        this.engine = engine;
        this.dayTracker = dayTracker;
    }

    /**
     * Always false, whatever the clock or session model hold; the two fields are never read here.
     */
    @Override
    public boolean isReady() {
        return false;
    }
}
