/*
 * Groups six TrafficWindow messages with a mode and a weight into one message, and each window
 * field stays null until it is set. Creation, the default instance and the lazily created parser
 * go through the same operations switch that TrafficWindow uses.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RouteBounds extends ap_2<RouteBounds, RouteBounds.Builder> implements cl_2 {
	public static final RouteBounds DEFAULT_INSTANCE;
	private static volatile ct_2<RouteBounds> PARSER;
	public int bitField0_;
	public int mode_;
	public float weight_;
	/**
	 * The six window fields have no initializer and the constructor is empty, so an unset window
	 * is null, not TrafficWindow.DEFAULT_INSTANCE.
	 */
	public TrafficWindow origin_;
	public TrafficWindow destination_;
	public TrafficWindow via_;
	public TrafficWindow alternate_;
	public TrafficWindow startSegment_;
	public TrafficWindow endSegment_;

	private RouteBounds() {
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
			// Nine entries, as many as the instance fields, including the six window references.
			Object[] objects = new Object[]{"", "", "", "", "", "", "", "", ""};
			return ap_2.a(DEFAULT_INSTANCE, "", objects);
		case 3:
			return new RouteBounds();
		case 4:
			return new RouteBounds.Builder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6:
			ct_2<RouteBounds> parser = PARSER;
			if(parser == null) {
				synchronized(RouteBounds.class) {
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
		// DEFAULT_INSTANCE must be assigned before any Builder is made, because the Builder
		// constructor passes it to its superclass.
		RouteBounds defaultInstance = new RouteBounds();
		DEFAULT_INSTANCE = defaultInstance;
		ap_2.a(RouteBounds.class, defaultInstance);
	}

	public static final class Builder extends ap_2.b_2<RouteBounds, RouteBounds.Builder> implements cl_2 {
		Builder() {
			super(DEFAULT_INSTANCE);
		}
	}
}
