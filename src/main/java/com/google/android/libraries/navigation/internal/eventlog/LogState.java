/*
 * Holds an int value; EMPTY is the shared instance whose value is 0.
 */
package com.google.android.libraries.navigation.internal.eventlog;

public final class LogState {

	public final static LogState EMPTY = new LogState();
	public final int value;

	private LogState() {
		this.value = 0;
	}
}
