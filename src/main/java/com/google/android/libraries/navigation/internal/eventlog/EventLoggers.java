/*
 * Supplies the fixed results that a do-nothing logger returns: the empty LogState, and the shared
 * ImmediateVoid result in place of a future from real work.
 */
package com.google.android.libraries.navigation.internal.eventlog;

import com.google.android.libraries.navigation.internal.futures.ImmediateVoid;
import com.google.android.libraries.navigation.internal.futures.ListenableFuture;

public final class EventLoggers {
	public static LogState defaultState() {
		return LogState.EMPTY;
	}
	public static ListenableFuture defaultResult() {
		return ImmediateVoid.INSTANCE;
	}
}
