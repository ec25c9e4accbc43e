/*
 * Supplies a NavigationEventLogger on demand, resolving a MetricsRecorder and a SessionState from
 * two injected providers at each get() call. The constructor is private, so instances come only
 * from create, which just stores the two providers.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.session.SessionState;

public final class NavigationEventLoggerProvider implements Factory<NavigationEventLogger> {
    private final Provider2<MetricsRecorder> registryProvider;
    private final Provider2<SessionState> sessionStateProvider;

    private NavigationEventLoggerProvider(Provider2<MetricsRecorder> registryProvider, Provider2<SessionState> sessionStateProvider) {
        this.registryProvider = registryProvider;
        this.sessionStateProvider = sessionStateProvider;
    }

    private static NavigationEventLogger newLogger(MetricsRecorder metricsRecorder, SessionState sessionState) {
        return new NavigationEventLogger(metricsRecorder, sessionState);
    }

    public static NavigationEventLoggerProvider create(Provider2<MetricsRecorder> registryProvider, Provider2<SessionState> sessionStateProvider) {
        return new NavigationEventLoggerProvider(registryProvider, sessionStateProvider);
    }

    @Override
    public final NavigationEventLogger get() {
        // Each call constructs a new logger. Loggers from separate calls are distinct objects,
        // though they share whatever recorder and session state the providers return.
        return newLogger(this.registryProvider.get(), this.sessionStateProvider.get());
    }
}
