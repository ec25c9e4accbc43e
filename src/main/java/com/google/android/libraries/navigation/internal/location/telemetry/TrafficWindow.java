/*
 * Holds three long millisecond values, six ints and two booleans as the message type that
 * RouteBounds references six times. It uses the same default-instance, builder and lazy-parser
 * arrangement as the other telemetry messages.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TrafficWindow extends ap_2<TrafficWindow, TrafficWindow.Builder> implements cl_2 {
	public static final TrafficWindow DEFAULT_INSTANCE;
	private static volatile ct_2<TrafficWindow> PARSER;
	public int bitField0_;
	public long startTimeMillis_;
	public long endTimeMillis_;
	/**
	 * Duration is stored apart from start and end, and no shown code ties it to endTimeMillis_
	 * minus startTimeMillis_, so the three are set independently.
	 */
	public long durationMillis_;
	public int rank_;
	public int segmentCount_;
	public int flagCount_;
	public int speedLimit_;
	public int laneCount_;
	public int priority_;
	public boolean tolled_;
	public boolean closed_;

	private TrafficWindow() {
	}

	// Generated-message operations, selected by the operation's ordinal plus one.
	@Override
	protected final Object a(int method, Object object) {
		switch(method - 1) {
		case 0:
			return (byte) 1;
		case 1:
			return null;
		case 2:
			// Twelve entries, as many as the instance fields when bitField0_ is counted.
			Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""};
			return ap_2.a(DEFAULT_INSTANCE, "", objects);
		case 3:
			return new TrafficWindow();
		case 4:
			return new TrafficWindow.Builder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6:
			ct_2<TrafficWindow> parser = PARSER;
			if(parser == null) {
				synchronized(TrafficWindow.class) {
					parser = PARSER;
					if(parser == null) {
						parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
			}

			return parser;
		default:
			throw new UnsupportedOperationException();
		}
	}

	static {
		// Both booleans and every number start at false and zero on this instance.
		TrafficWindow defaultInstance = new TrafficWindow();
		DEFAULT_INSTANCE = defaultInstance;
		ap_2.a(TrafficWindow.class, defaultInstance);
	}

	public static final class Builder extends ap_2.b_2<TrafficWindow, TrafficWindow.Builder> implements cl_2 {
		Builder() {
			super(DEFAULT_INSTANCE);
		}
	}
}
