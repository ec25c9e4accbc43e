/*
 * Logger that records nothing: getState returns the empty state from EventLoggers, and log ignores
 * the event and returns the shared immediate result, so INSTANCE can fill any place that needs an
 * EventLogger.
 */
package com.google.android.libraries.navigation.internal.eventlog;

import com.google.android.libraries.navigation.internal.futures.ListenableFuture;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto;

public final class NoOpEventLogger implements EventLogger {

	public final static NoOpEventLogger INSTANCE = new NoOpEventLogger(0);

	private NoOpEventLogger() {}

	@Override
	public final LogState getState() {
		return EventLoggers.defaultState();
	}

	@Override
	public final ListenableFuture<Void> log(TelemetryProto.ClientEvent event) {
		return EventLoggers.defaultResult();
	}

	public NoOpEventLogger(int i) {}
}
