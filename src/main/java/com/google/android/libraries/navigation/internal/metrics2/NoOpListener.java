/*
 * Session callback whose close notification does nothing; MetricsCounters hands out a new one as
 * its listener and flushable.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.recording.MetricsSession;

/**
 * A no-op session callback.
 */
final class NoOpListener implements MetricsSession.SessionCallback {

    @Override
    public final void onSessionClosed() {
    }
}
