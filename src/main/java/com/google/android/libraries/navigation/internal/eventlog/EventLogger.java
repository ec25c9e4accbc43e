/*
 * Interface for loggers that report a LogState and log client telemetry events asynchronously;
 * NOOP is the shared do-nothing logger.
 */
package com.google.android.libraries.navigation.internal.eventlog;

import com.google.android.libraries.navigation.internal.futures.ListenableFuture;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto;

public interface EventLogger {
	abstract LogState getState();
	abstract ListenableFuture<Void> log(TelemetryProto.ClientEvent event);
	static EventLogger NOOP = NoOpEventLogger.INSTANCE;
}
