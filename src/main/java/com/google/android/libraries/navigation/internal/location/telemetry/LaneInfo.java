/*
 * Holds an enabled flag, two zoom ints and a list of labels as a message type. A static default
 * instance is registered at class load, a builder starts from it, and a parser is created on first
 * request.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class LaneInfo extends ap_2<LaneInfo, LaneInfo.Builder> implements cl_2 {
	public static final LaneInfo DEFAULT_INSTANCE;
	private static volatile ct_2<LaneInfo> PARSER;
	public int bitField0_;
	public boolean enabled_;
	public ba_2 labels_;
	public int minZoom_;
	public int maxZoom_;

	private LaneInfo() {
		// Labels start as the shared value as_2.a rather than null, the same starting value
		// RouteSegment2 gives its two int lists.
		this.labels_ = as_2.a;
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
			Object[] objects = new Object[]{"", "", "", "", ""};
			return ap_2.a(DEFAULT_INSTANCE, "", objects);
		case 3:
			return new LaneInfo();
		case 4:
			return new LaneInfo.Builder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6:
			ct_2<LaneInfo> parser = PARSER;
			if(parser == null) {
				// The second read inside the lock stops two threads that both saw null from each
				// creating a parser. Because the field is volatile, the stored parser is visible
				// to later unlocked reads.
				synchronized(LaneInfo.class) {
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
		LaneInfo defaultInstance = new LaneInfo();
		DEFAULT_INSTANCE = defaultInstance;
		ap_2.a(LaneInfo.class, defaultInstance);
	}

	public static final class Builder extends ap_2.b_2<LaneInfo, LaneInfo.Builder> implements cl_2 {
		Builder() {
			super(DEFAULT_INSTANCE);
		}
	}
}
